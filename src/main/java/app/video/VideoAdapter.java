/*
 * Adapter over a list that mixes native ads and videos. Every call checks each entry's class, so
 * ads can sit anywhere; NativeAdLoadedListener inserts them at multiples of six. Binding a row
 * either fills its ad view or starts its thumbnail load. Binding the last row makes one load-more
 * call. The owner must call setLoaded after adding the next page, or paging stops.
 */
package app.video;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ad.AdViewHolder;

import c.c.b.c.g.a.pb;
import c.c.b.c.g.a.ra;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ellara.newmarathidpstatus.R;
import com.ellara.newmarathidpstatus.VideoFragment.VideoPlayActivity;
import com.theartofdev.fastimageloader.target.TargetImageView;

import java.util.List;

/**
 * Mixed list: UnifiedNativeAd entries are ad rows (type 1); everything else is a VideoItem row.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Object> items;
    public Context context;
    public RecyclerView recyclerView;
    public ItemListener itemListener;
    /**
     * True from the load-more call until setLoaded. The last row is bound again on every scroll or
     * refresh, and this stops it asking for the same page repeatedly.
     */
    public boolean loading = false;

    public VideoAdapter(List<Object> items, Context context, RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 must agree with the casts in onCreateViewHolder and onBindViewHolder; otherwise a
        // holder of the wrong class is cast and throws.
        return items.get(position) instanceof UnifiedNativeAd ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false));
        }
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_row_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (items.get(i) instanceof UnifiedNativeAd) {
            populateNativeAd((UnifiedNativeAd) items.get(i), ((AdViewHolder) viewHolder).adView);
        } else {
            ((VideoViewHolder) viewHolder).imageView.loadImage(((VideoItem) items.get(i)).image, "ImageSpec");
        }
        // The last row asks for the next page once, until setLoaded(); its id is that of the
        // last video in the list.
        if (!loading && i == items.size() - 1 && itemListener != null) {
            // Walks back from the last row, past any trailing ads, to the newest video. With
            // videos at 0 to 4 and an ad at 5, binding row 5 sends item 4's id. A list of only ads
            // sends nothing and leaves loading false.
            for (int j = i; j >= 0; j--) {
                if (items.get(j) instanceof VideoItem) {
                    loading = true;
                    itemListener.onLoadMore(((VideoItem) items.get(j)).id);
                    break;
                }
            }
        }
    }

    /**
     * Re-arms load-more; until this is called, no further page is requested.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Holder for a video row; clicking the row plays its video.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TargetImageView imageView;

        public VideoViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.videoImageView);
            // The holder is its own click listener, set once and reused for every item it binds.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is looked up at click time rather than stored, so the row's current
            // item is used even after ads are inserted. NO_POSITION means the view no longer maps
            // to an item.
            int position = recyclerView.getChildAdapterPosition(v);
            if (position == RecyclerView.NO_POSITION) return;
            VideoItem item = (VideoItem) items.get(position);
            Intent intent = new Intent(context, VideoPlayActivity.class);
            // The player screen receives only the URL, under the key videoUrl.
            intent.putExtra("videoUrl", item.url);
            context.startActivity(intent);
        }
    }

    /**
     * Same binding as MessageAdapter and ImageAdapter; missing optional assets stay INVISIBLE.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        ra icon = ((pb) nativeAd).c_4;
        // Missing optional assets are hidden with INVISIBLE rather than GONE, so the ad layout
        // keeps its size either way.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes after every asset view is filled, so the ad is registered with the
        // finished view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * onLoadMore fires when the last row binds, with the id of the last video.
     */
    public interface ItemListener {
        void onLoadMore(long lastId);
    }
}
