/*
 * Wraps one inflated native-ad row and registers each asset child view with the ad view, so an ad
 * bound later lands in the matching child views.
 */
package app.ad;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellara.newmarathidpstatus.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Holder of an ad_unified row; its adView knows the asset views that populateNativeAd fills.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
    public UnifiedNativeAdView adView;

    public AdViewHolder(View view) {
        super(view);
        // The row's root view must itself be the UnifiedNativeAdView, or this cast throws
        // ClassCastException.
        adView = (UnifiedNativeAdView) view;
        adView.setHeadlineView(view.findViewById(R.id.ad_headline));
        adView.setBodyView(view.findViewById(R.id.ad_body));
        adView.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        adView.setIconView(view.findViewById(R.id.ad_icon));
        adView.setPriceView(view.findViewById(R.id.ad_price));
        adView.setStoreView(view.findViewById(R.id.ad_store));
        adView.setStarRatingView(view.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
    }
}
