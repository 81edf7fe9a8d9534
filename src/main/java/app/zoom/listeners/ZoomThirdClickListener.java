/*
 * Click listener that ignores the clicked view and calls ZoomActivity.onOptionClicked with the
 * activity and its thirdOption field.
 */
package app.zoom.listeners;

import android.view.View;

import com.ellara.newmarathidpstatus.zoom.ZoomActivity;

public class ZoomThirdClickListener implements View.OnClickListener {
    public final ZoomActivity activity;
    public ZoomThirdClickListener(ZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // thirdOption is read at click time, so a change made after construction is seen.
        ZoomActivity.onOptionClicked(activity, activity.thirdOption);
    }
}
