/*
 * Streams the video named by the "videoUrl" extra and offers a dialog to save it, send it to
 * WhatsApp or share it. An option goes through selectOption, which starts a worker thread. On that
 * thread, downloadVideo shows the progress views on the UI thread, copies the URL's bytes into the
 * cache, sets videoFile on success and posts the outcome back to the UI thread.
 * handleDownloadedFile copies a finished file to the public Movies folder. handleDownloadAction
 * sends videoFile, so a download must have succeeded before it runs. The static getters expose a
 * given activity's progress views and options dialog.
 */
package com.ellara.newmarathidpstatus.VideoFragment;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.video.DownloadCompleteRunnable;
import app.video.MediaScanListener;
import app.video.SaveVideoClickListener;
import app.video.WhatsAppVideoClickListener;
import app.video.ShareVideoClickListener;
import app.video.DownloadVideoRunnable;
import app.video.ShowDownloadViewsRunnable;

import c.c.b.c.g.a.Yg;

import com.ellara.newmarathidpstatus.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Random;

/**
 * Plays the video at the "videoUrl" extra. Its options save the video to the gallery (1), send it
 * to WhatsApp (2) or share it (3), each after downloading it.
 */
public class VideoPlayActivity extends AppCompatActivity {

    public static ProgressBar getDownloadProgress(VideoPlayActivity activity) {
        return activity.downloadProgress;
    }

    public static TextView getDownloadTextView(VideoPlayActivity activity) {
        return activity.downloadTextView;
    }

    public static RelativeLayout getProgressBackground(VideoPlayActivity activity) {
        return activity.progressBackground;
    }

    public static AlertDialog getOptionsMenu(VideoPlayActivity activity) {
        return activity.optionsMenu;
    }

    public String videoUrl;
    public VideoView videoView;
    public ProgressBar downloadProgress;
    public TextView downloadTextView;
    public RelativeLayout progressBackground;
    public AlertDialog optionsMenu;
    /**
     * Set only when a download succeeds. A later failed download clears only its local variable,
     * so this field keeps the last good file.
     */
    public File videoFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        videoUrl = getIntent().getStringExtra("videoUrl");
        downloadProgress = findViewById(R.id.downloadProgress);
        downloadTextView = findViewById(R.id.downlaodTextView);
        progressBackground = findViewById(R.id.progressBackground);

        // The options layout and its dialog are built once here. Each tap on the options button
        // shows the same dialog again, so the three option listeners are attached only in this
        // method.
        View options = getLayoutInflater().inflate(R.layout.video_options, null);
        options.findViewById(R.id.saveVideoButton).setOnClickListener(new SaveVideoClickListener(this));
        options.findViewById(R.id.whatsAppVideoButton).setOnClickListener(new WhatsAppVideoClickListener(this));
        options.findViewById(R.id.shareVideoButton).setOnClickListener(new ShareVideoClickListener(this));
        optionsMenu = new AlertDialog.Builder(this).setView(options).create();
        findViewById(R.id.optionsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionsMenu.show();
            }
        });

        videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        // Playback streams straight from the URL. A file is downloaded only when an option is
        // chosen.
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }

    /**
     * Downloads off the main thread; type 1 saves, 2 sends to WhatsApp, 3 shares.
     */
    public static void selectOption(VideoPlayActivity activity, int type) {
        new Thread(new DownloadVideoRunnable(activity, type)).start();
    }

    /**
     * Runs on a worker thread: the file goes to the cache (null when the download fails).
     */
    public static void downloadVideo(VideoPlayActivity activity, String url, int type) {
        // Posted to the UI thread because this method runs on a worker thread, and views may only
        // be changed from the main thread.
        activity.runOnUiThread(new ShowDownloadViewsRunnable(activity));
        // Every download writes to this one cache path, so each new download overwrites the last.
        File file = new File(activity.getCacheDir(), "videos/video.mp4");
        try {
            file.getParentFile().mkdirs();
            copy(new URL(url).openStream(), file);
            activity.videoFile = file;
        } catch (Exception e) {
            e.printStackTrace();
            // When any step above throws, the completion runnable receives null in place of the
            // file.
            file = null;
        }
        activity.runOnUiThread(new DownloadCompleteRunnable(activity, file, type));
    }

    public static void copy(InputStream in, File file) throws Exception {
        OutputStream out = new FileOutputStream(file);
        try {
            // Copies in 8192-byte chunks. read returns -1 at the end of the stream and may fill
            // less than the whole buffer, so each write covers only count bytes.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Copies the downloaded video to the gallery folder and has it scanned.
     */
    public void handleDownloadedFile(File file) {
        if (Yg.checkWritePermission(this)) {
            try {
                File folder = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_MOVIES), getString(R.string.app_name));
                folder.mkdirs();
                File saved = new File(folder, "Video-" + new Random().nextInt(10000) + ".mp4");
                copy(new FileInputStream(file), saved);
                // The scan makes the copied file visible to gallery apps. MediaScanListener is
                // called when the scan of that one path finishes.
                MediaScannerConnection.scanFile(this, new String[]{saved.toString()}, null, new MediaScanListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the downloaded video: type 2 to WhatsApp, otherwise to any app.
     */
    public void handleDownloadAction(int type) {
        // The authority must match a FileProvider declared for the app, and videoFile must already
        // hold a downloaded file under a path that provider exposes.
        Uri uri = FileProvider.getUriForFile(this, "com.ellara.newmarathidpstatus.fileprovider", videoFile);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Any type other than 2 leaves the package open, so type 3 goes to whichever app the user
        // picks.
        if (type == 2)
            shareIntent.setPackage("com.whatsapp");
        // Lets the receiving app read the content URI without storage permission of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("video/mp4");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Choose an app"));
    }
}
