package com.ellara.newmarathidpstatus.zoom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.share.ShareHelper;
import app.zoom.listeners.ZoomFirstClickListener;
import app.zoom.listeners.ZoomSecondClickListener;
import app.zoom.listeners.ZoomThirdClickListener;

import com.ellara.newmarathidpstatus.R;
import com.theartofdev.fastimageloader.target.TargetImageView;

/**
 * Shows one picture large, with buttons to send it to WhatsApp, share it or save it.
 */
public class ZoomActivity extends AppCompatActivity {
    public int firstOption = ShareHelper.TYPE_WHATSAPP;
    public int secondOption = ShareHelper.TYPE_SHARE;
    public int thirdOption = ShareHelper.TYPE_SAVE;
    public TargetImageView imageView;

    /**
     * The view loads one spec only, so thumbSpecKey goes unused.
     */
    public static void open(Activity activity, String url, String specKey, String thumbSpecKey) {
        Intent intent = new Intent(activity, ZoomActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("specKey", specKey);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);
        imageView = findViewById(R.id.zoomImageView);
        imageView.loadImage(getIntent().getStringExtra("url"), getIntent().getStringExtra("specKey"));
        findViewById(R.id.firstOptionButton).setOnClickListener(new ZoomFirstClickListener(this));
        findViewById(R.id.secondOptionButton).setOnClickListener(new ZoomSecondClickListener(this));
        findViewById(R.id.thirdOptionButton).setOnClickListener(new ZoomThirdClickListener(this));
    }

    /**
     * option is one of ShareHelper's TYPE_WHATSAPP, TYPE_SHARE and TYPE_SAVE. Nothing happens while
     * the picture is still loading.
     */
    public static void onOptionClicked(ZoomActivity activity, int option) {
        Drawable drawable = activity.imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            ShareHelper.saveImage(activity, ((BitmapDrawable) drawable).getBitmap(), option);
        }
    }
}
