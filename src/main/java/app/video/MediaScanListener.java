/*
 * Receives media scanner completion callbacks and ignores them. The constructor's activity
 * argument is not stored, so a finished scan triggers nothing.
 */
package app.video;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ellara.newmarathidpstatus.VideoFragment.VideoPlayActivity;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener
{
    public MediaScanListener ( VideoPlayActivity videoPlayActivity ) { }

    /**
     * Event Handlers
     */
    @Override
    public void onScanCompleted ( String path, Uri uri )
    {
    }
}
