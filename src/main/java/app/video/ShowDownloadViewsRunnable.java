/*
 * Makes the activity's download progress bar, progress text and progress background visible, the
 * reverse of what DownloadCompleteRunnable does when a download ends. Because it touches views, it
 * must run on the main thread.
 */
package app.video;

import android.view.View;

import com.ellara.newmarathidpstatus.VideoFragment.VideoPlayActivity;

public class ShowDownloadViewsRunnable implements Runnable
{
    // Instance Variables
    public final VideoPlayActivity activity;

    /**
     * Constructor & initialization
     */

    public ShowDownloadViewsRunnable ( VideoPlayActivity activity )
    {
        this.activity = activity;
    }

    /**
     * Event Handlers
     */
    @Override public void run ( )
    {
        VideoPlayActivity.getDownloadProgress( activity ) .setVisibility ( View.VISIBLE );
        VideoPlayActivity.getDownloadTextView( activity ) .setVisibility ( View.VISIBLE );
        VideoPlayActivity.getProgressBackground( activity ) .setVisibility ( View.VISIBLE );
    }
}
