/*
 * Click listener that ignores the clicked view and passes the activity and its secondOption field
 * to ZoomActivity.onOptionClicked.
 */
package app.zoom.listeners;

import android.view.View;

import com.ellara.newmarathidpstatus.zoom.ZoomActivity;

public class ZoomSecondClickListener implements View.OnClickListener {
    public final ZoomActivity activity;
    public ZoomSecondClickListener(ZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // secondOption is read on each click, not captured when the listener is built.
        ZoomActivity.onOptionClicked(activity, activity.secondOption);
    }
}
