/*
 * Menu entry handler that closes the activity's options menu and then runs selectOption with 1.
 * The menu is dismissed first, so it is gone before the chosen action begins.
 */
package app.video;

import android.view.View;

import com.ellara.newmarathidpstatus.VideoFragment.VideoPlayActivity;

public class SaveVideoClickListener implements View.OnClickListener
{
    public final VideoPlayActivity activity;

    /**
     * Constructor & initialization
     */

    public SaveVideoClickListener ( VideoPlayActivity activity )
    {
        this.activity = activity;
    }

    /**
     * Event Handlers
     */
    @Override
    public void onClick ( View view )
    {
        VideoPlayActivity.getOptionsMenu ( activity ) .dismiss();
        VideoPlayActivity.selectOption ( activity , 1 );
    }
}
