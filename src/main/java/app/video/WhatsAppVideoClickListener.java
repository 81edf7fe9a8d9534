/*
 * Menu entry handler that closes the activity's options menu and then runs selectOption with 2.
 * Dismissing first keeps the menu from staying open over whatever that option starts.
 */
package app.video;

import android.view.View;

import com.ellara.newmarathidpstatus.VideoFragment.VideoPlayActivity;

public class WhatsAppVideoClickListener implements View.OnClickListener
{
    public final VideoPlayActivity activity;

    /**
     * Constructor & initialization
     */

    public WhatsAppVideoClickListener ( VideoPlayActivity activity )
    {
        this.activity = activity;
    }

    /**
     * Event Handlers
     */
    @Override
    public void onClick ( View view )
    {
        VideoPlayActivity.getOptionsMenu( activity ) .dismiss();
        VideoPlayActivity.selectOption ( activity, 2 );
    }
}
