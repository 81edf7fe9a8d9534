/*
 * Passes the bitmap shown in an ImageAdapter row to ShareHelper.saveImage with the share type when
 * the button is tapped. The action is counted on the adapter's shared clickCount, and each even
 * count shows an interstitial.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.adapter.ImageAdapter.ImageViewHolder;
import app.share.ShareHelper;

import c.c.b.c.g.a.Yg;

import com.ellara.newmarathidpstatus.Activities.ApplicationLoader;

public class ShareImageListener implements View.OnClickListener {
    public final ImageViewHolder holder;
    public final ImageAdapter imageAdapter;

    public ShareImageListener(ImageAdapter imageAdapter, ImageViewHolder holder){
        this.imageAdapter = imageAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // No bitmap if the view has no drawable or its drawable is not a BitmapDrawable.
        Bitmap bitmap = holder.imageView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) holder.imageView.getDrawable()).getBitmap() : null;
        // Nothing happens unless a bitmap exists and Yg.checkWritePermission returns true for the
        // adapter's context.
        if(bitmap!=null && Yg.checkWritePermission(imageAdapter.context)) {
            try {
                ShareHelper.saveImage(imageAdapter.context,bitmap,ShareHelper.TYPE_SHARE);
                // An exception from saveImage is caught before this line runs, so a failed share
                // neither counts nor triggers the ad.
                imageAdapter.clickCount++;
                if(imageAdapter.clickCount%2 == 0) {
                    ApplicationLoader.instance.showInterstitialAd();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
