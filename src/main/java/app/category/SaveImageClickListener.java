/*
 * On a save click, takes the bitmap the picture row shows at that moment and saves it through
 * ShareHelper with TYPE_SAVE. This happens only when the drawable is a BitmapDrawable and
 * Yg.checkWritePermission(adapter.context) returns true.
 */
package app.category;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import c.c.b.c.g.a.Yg;

import com.ellara.newmarathidpstatus.Activities.ApplicationLoader;

import app.share.ShareHelper;

public class SaveImageClickListener implements View.OnClickListener{
    public final StatusAdapter adapter;
    public final StatusAdapter.ImageViewHolder holder;
    public SaveImageClickListener(StatusAdapter adapter,StatusAdapter.ImageViewHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }
    @Override
    public void onClick(View view) {
        Bitmap bitmap = holder.imageView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) holder.imageView.getDrawable()).getBitmap() : null;
        if(bitmap!=null && Yg.checkWritePermission(adapter.context)) {
            ShareHelper.saveImage(adapter.context, bitmap, ShareHelper.TYPE_SAVE);
            // shareCount is shared with the WhatsApp listener, and counts 0, 2 and 4 show the
            // interstitial, so every other action that gets this far shows one.
            if (adapter.shareCount % 2 == 0) {
                ApplicationLoader.instance.showInterstitialAd();
            }
            adapter.shareCount++;
        }
    }
}
