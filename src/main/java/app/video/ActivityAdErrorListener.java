/*
 * Keeps the VideoPlayActivity it was created for as an implementation of b_2. The shown code only
 * stores that reference.
 */
package app.video;

import com.ellara.newmarathidpstatus.VideoFragment.VideoPlayActivity;

public class ActivityAdErrorListener implements c.b.a.a.b.b_2
{
    public final VideoPlayActivity activity;

    /**
     * Constructor & initialization
     */

    public ActivityAdErrorListener ( VideoPlayActivity activity )
    {
        this.activity = activity;
    }
}
