/*
 * Saves the bitmap shown in an ImageAdapter row when its button is tapped, counts the action on
 * the adapter's shared clickCount, and confirms with a toast.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import app.adapter.ImageAdapter.ImageViewHolder;
import app.share.ShareHelper;

import c.c.b.c.g.a.Yg;

import com.ellara.newmarathidpstatus.Activities.ApplicationLoader;

public class SaveImageListener implements View.OnClickListener {
    public final ImageViewHolder holder;
    public final ImageAdapter imageAdapter;

    public SaveImageListener(ImageAdapter imageAdapter, ImageViewHolder holder){
        this.imageAdapter = imageAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only a BitmapDrawable yields a bitmap. With no drawable, or a drawable of any other
        // kind, the tap does nothing.
        Bitmap bitmap = holder.imageView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) holder.imageView.getDrawable()).getBitmap() : null;
        if(bitmap!=null && Yg.checkWritePermission(imageAdapter.context)) {
            // There is no try here. The count, a possible interstitial on an even count, and the
            // "Photo saved" toast all follow only when saveImage returns normally.
            ShareHelper.saveImage(imageAdapter.context,bitmap,ShareHelper.TYPE_SAVE);
            imageAdapter.clickCount++;
            if(imageAdapter.clickCount%2 == 0) {
                ApplicationLoader.instance.showInterstitialAd();
            }
            Toast.makeText(imageAdapter.context, "Photo saved", Toast.LENGTH_LONG).show();
        }

    }
}
