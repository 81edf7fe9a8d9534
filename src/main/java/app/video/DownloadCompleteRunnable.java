/*
 * Finishes a download on screen by hiding the activity's progress bar, progress text and progress
 * background, then reporting the outcome. A null file is treated as failure and only shows a
 * toast. Otherwise a success toast is shown and the work is handed back to the activity, with the
 * method chosen by type. Because it changes views, it must run on the main thread.
 */
package app.video;

import android.view.View;
import android.widget.Toast;

import com.ellara.newmarathidpstatus.VideoFragment.VideoPlayActivity;

import java.io.File;

public class DownloadCompleteRunnable implements Runnable
{
    // Instance Variables
    public final VideoPlayActivity activity;
    public final File              file;
    public final int               type;

    /**
     * Constructor & initialization
     */

    public DownloadCompleteRunnable ( VideoPlayActivity activity, File file, int type )
    {
        this.activity = activity;
        this.file = file;
        this.type = type;
    }

    /**
     * Event Handlers
     */
    @Override
    public void run ( )
    {
        VideoPlayActivity.getDownloadProgress ( activity ) .setVisibility ( View.GONE );
        VideoPlayActivity.getDownloadTextView ( activity ) .setVisibility ( View.GONE );
        VideoPlayActivity.getProgressBackground ( activity ) .setVisibility ( View.GONE );
        // Null here means the download produced no file, so the failure toast is the only action
        // taken.
        if ( file != null )
        {
            Toast.makeText ( activity, "Download Completed", Toast.LENGTH_LONG ) .show ( );
            // Type 1 passes the file itself, while every other type passes only the type number to
            // handleDownloadAction.
            if ( type == 1 )
            {
                activity.handleDownloadedFile ( file );
            } else
            {
                activity.handleDownloadAction ( type );
            }
        } else
        {
            Toast.makeText ( activity, "Download Fail, check your Internet", Toast.LENGTH_LONG ) .show ( );
        }
    }
}
