/*
 * Drives the video player screen under Robolectric with ApiStandIn serving the files, opening it
 * with a video URL and picking save, WhatsApp or share from its options menu. Saving is checked in
 * the Movies folder and the media scanner, and sharing through the stream of the chooser's intent.
 * A URL the server doesn't know is checked through the failure toast and the hidden progress
 * views. setUp starts the server and keeps its base URL, from which each test builds its video
 * URLs.
 */
package com.ellara.newmarathidpstatus.VideoFragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import app.Await;

import com.ellara.newmarathidpstatus.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import standin.api.ApiStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    String base;

    @Before
    public void setUp() throws Exception {
        app.FileProviders.forgetFolders();
        base = ApiStandIn.start();
    }

    /**
     * Builds the activity for url, opens the options menu, clicks option and checks that the menu
     * has closed, so each test starts from one chosen action.
     */
    VideoPlayActivity play(String url, int option) {
        VideoPlayActivity a = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent().putExtra("videoUrl", url)).setup().get();
        a.findViewById(R.id.optionsButton).performClick();
        assertTrue(a.optionsMenu.isShowing());
        a.optionsMenu.findViewById(option).performClick();
        assertFalse(a.optionsMenu.isShowing());
        return a;
    }

    @Test
    public void saveOptionPutsVideoInGallery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoPlayActivity a = play(base + "video/3.mp4", R.id.saveVideoButton);
        // The player is expected to play the same URL that gets saved, and to be started.
        assertEquals(base + "video/3.mp4", shadowOf(a.videoView).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(a.videoView).getCurrentVideoState());
        Await.until(() -> "Download Completed".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                a.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        // ApiStandIn answers any video/<name> path with the same 32-byte MP4, so a length of 32
        // means the whole download was written.
        assertEquals(32, saved[0].length());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertEquals(View.GONE, a.downloadProgress.getVisibility());
    }

    @Test
    public void whatsAppAndShareOptionsSendTheFile() throws Exception {
        int[] options = {R.id.whatsAppVideoButton, R.id.shareVideoButton};
        // null because the plain share names no target app, while the WhatsApp option targets
        // com.whatsapp.
        String[] packages = {"com.whatsapp", null};
        for (int i = 0; i < 2; i++) {
            VideoPlayActivity a = play(base + "video/7.mp4", options[i]);
            Await.until(() -> shadowOf(a).peekNextStartedActivity() != null);
            // The started activity wraps the ACTION_SEND intent in EXTRA_INTENT, and the stream
            // URI in that intent must read back all 32 served bytes through the content resolver.
            Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(32, a.getContentResolver().openInputStream(uri).readAllBytes().length);
        }
    }

    @Test
    public void failedDownloadShowsToastAndHidesViews() {
        // nope/missing.mp4 is neither an img nor a video path and matches no API route, so
        // ApiStandIn answers it with 404.
        VideoPlayActivity a = play(base + "nope/missing.mp4", R.id.shareVideoButton);
        Await.until(() -> "Download Fail, check your Internet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.downloadProgress.getVisibility());
        assertEquals(View.GONE, a.downloadTextView.getVisibility());
        assertEquals(View.GONE, a.progressBackground.getVisibility());
        // No share intent may be started after a failed download.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
