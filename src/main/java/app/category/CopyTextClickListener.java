/*
 * Copies a status text, with the footer ShareHelper appends, to the clipboard; showInterstitialAd
 * is called when the adapter's shareCount is even at click time, and
 * StatusAdapter.incrementShareCount is called afterwards.
 */
package app.category;

import android.view.View;

import com.ellara.newmarathidpstatus.Activities.ApplicationLoader;

import app.share.ShareHelper;

public class CopyTextClickListener implements View.OnClickListener{
    public final StatusAdapter adapter;
    public final String text;
    public CopyTextClickListener(StatusAdapter adapter, String text){
        this.adapter=adapter;
        this.text=text;
    }
    @Override
    public void onClick(View view) {
        ShareHelper.shareText(adapter.context, text, ShareHelper.TYPE_CLIPBOARD);
        if (adapter.shareCount % 2 == 0) {
            ApplicationLoader.instance.showInterstitialAd();
        }
        StatusAdapter.incrementShareCount(adapter);
    }
}
