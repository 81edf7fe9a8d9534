/*
 * Click listener that ignores the clicked view and calls ZoomActivity.onOptionClicked with the
 * activity and its firstOption field.
 */
package app.zoom.listeners;

import android.view.View;

import com.ellara.newmarathidpstatus.zoom.ZoomActivity;

public class ZoomFirstClickListener implements View.OnClickListener{
    public final ZoomActivity activity;
    public ZoomFirstClickListener(ZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // firstOption is read at click time, so a change made after construction is seen.
        ZoomActivity.onOptionClicked(activity, activity.firstOption);
    }
}
