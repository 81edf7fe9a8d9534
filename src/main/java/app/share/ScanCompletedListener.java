package app.share;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * ShareHelper's listener for the gallery scan of a saved picture. Once scanned the picture is in
 * the gallery and nothing more is needed.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public ScanCompletedListener(int shareGroup, Context context) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
