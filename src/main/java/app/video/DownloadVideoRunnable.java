/*
 * Runnable that calls VideoPlayActivity.downloadVideo with the activity's videoUrl and the
 * position given at construction. The URL is read when run, not when the runnable is made.
 */
package app.video;

import com.ellara.newmarathidpstatus.VideoFragment.VideoPlayActivity;

public class DownloadVideoRunnable implements Runnable
{
    // Instance Variables
    public final VideoPlayActivity activity;
    public final int position;

    /**
     * Constructor & initialization
     */

    public DownloadVideoRunnable ( VideoPlayActivity activity, int position )
    {
        this.activity = activity;
        this.position = position;
    }

    /**
     * Event Handlers
     */
    @Override public void run ( )
    {
        VideoPlayActivity.downloadVideo ( activity, activity.videoUrl , position );
    }
}
