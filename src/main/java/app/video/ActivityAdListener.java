/*
 * Implements d_2 and holds the VideoPlayActivity passed at construction. Beyond storing that
 * reference it defines no behavior.
 */
package app.video;

import com.ellara.newmarathidpstatus.VideoFragment.VideoPlayActivity;

public class ActivityAdListener implements c.b.a.a.b.d_2
{
    public final VideoPlayActivity activity;

    /**
     * Constructor & initialization
     */

    public ActivityAdListener ( VideoPlayActivity activity )
    {
        this.activity = activity;
    }
}
