/*
 * On a WhatsApp click, reads the picture row's current bitmap. When the bitmap exists and
 * Yg.checkWritePermission(adapter.context) returns true, it hands the bitmap to
 * ShareHelper.saveImage with TYPE_WHATSAPP. The adapter's shareCount is shared with the save
 * listener, so both kinds of clicks advance one interstitial cadence.
 */
package app.category;

import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import c.c.b.c.g.a.Yg;

import com.ellara.newmarathidpstatus.Activities.ApplicationLoader;

import app.share.ShareHelper;

public class WhatsAppImageClickListener implements View.OnClickListener{
    public final StatusAdapter adapter;
    public final StatusAdapter.ImageViewHolder holder;
    public WhatsAppImageClickListener(StatusAdapter adapter,StatusAdapter.ImageViewHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }
    @Override
    public void onClick(View view) {
        Bitmap bitmap = holder.imageView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) holder.imageView.getDrawable()).getBitmap() : null;
        if(bitmap!=null && Yg.checkWritePermission(adapter.context)) {
            try {
                try {


                    ShareHelper.saveImage(adapter.context, bitmap, ShareHelper.TYPE_WHATSAPP);
                    // The count rises only if saveImage returns normally; an
                    // ActivityNotFoundException skips both the ad and the increment and shows a
                    // toast instead.
                    if (adapter.shareCount % 2 == 0) {
                        ApplicationLoader.instance.showInterstitialAd();
                    }
                    adapter.shareCount++;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(adapter.context, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // Any other exception is only printed, and the count stays unchanged.
                e.printStackTrace();
            }
        }
    }
}
