/*
 * Passes the bitmap shown in an ImageAdapter row to ShareHelper.saveImage with the WhatsApp type
 * when the button is tapped. The action is counted on the adapter's shared clickCount, and each
 * even count shows an interstitial.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.adapter.ImageAdapter.ImageViewHolder;
import app.share.ShareHelper;

import c.c.b.c.g.a.Yg;

import com.ellara.newmarathidpstatus.Activities.ApplicationLoader;

public class WhatsAppImageListener implements View.OnClickListener {
    public final ImageViewHolder holder;
    public final ImageAdapter imageAdapter;

    public WhatsAppImageListener(ImageAdapter imageAdapter, ImageViewHolder holder){
        this.imageAdapter = imageAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // No bitmap while the view has no drawable or a non-bitmap one, such as a placeholder.
        Bitmap bitmap = holder.imageView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) holder.imageView.getDrawable()).getBitmap() : null;
        // Proceeds only when a bitmap was found and Yg.checkWritePermission returns true for the
        // adapter's context. Otherwise the tap is ignored.
        if(bitmap!=null && Yg.checkWritePermission(imageAdapter.context)) {
            try {
                ShareHelper.saveImage(imageAdapter.context,bitmap,ShareHelper.TYPE_WHATSAPP);
                // Reached only if saveImage returned normally. A thrown exception skips both the
                // count and the ad.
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
