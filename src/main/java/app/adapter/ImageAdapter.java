/*
 * Feeds a RecyclerView from one mixed list: UnifiedNativeAd objects render as ad rows, and every
 * other item is cast to ImageEntry and shown as an image row with WhatsApp, share and save
 * buttons. Each bind creates new listener objects that read the bitmap from the holder and
 * increment the adapter's shared clickCount. Binding near the end of the list calls
 * ImageRequestListener: onLoadMore through requestMore three rows before the end, and
 * onLastRowBound on the last row. The listener field is assigned from outside. Exceptions during
 * view type lookup, holder creation and binding are caught and printed rather than thrown.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ad.AdViewHolder;
import app.model.ImageEntry;

import c.c.b.c.g.a.pb;
import c.c.b.c.g.a.ra;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ellara.newmarathidpstatus.R;
import com.ellara.newmarathidpstatus.zoom.ZoomActivity;
import com.theartofdev.fastimageloader.target.TargetImageView;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds UnifiedNativeAd and ImageEntry objects, and each adapter position is an index into it.
     * A null list is reported as zero rows.
     */
    public ArrayList<Object> items;
    public Context context;
    public ImageRequestListener listener;
    /**
     * Shared with SaveImageListener, ShareImageListener and WhatsAppImageListener, which increment
     * it after each handled tap. Every even value shows an interstitial, so the 2nd, 4th and 6th
     * actions do.
     */
    public int clickCount = 0;

    public ImageAdapter(Context context,ArrayList<Object> items,RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks an ad row and 0 an image row. An index outside the list is caught and
        // reported as type 0.
        try {
            if (items.get(position) instanceof UnifiedNativeAd) {
                return 1;
            } else {
                return 0;
            }
        }catch (Exception e){
            try {
                e.printStackTrace();
                return 0;
            }catch (Exception e2){
                e2.printStackTrace();
                return 0;
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        try {
            // Every type other than 1 gets the image layout. If inflation throws, control falls
            // through to return null, and onBindViewHolder returns early on a null holder.
            if (viewType != 1) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_row_layout, viewGroup, false);
                return new ImageViewHolder(view);
            } else {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false);
                return new AdViewHolder(view);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder == null) return;
        boolean isNativeAd = false;
        // If this lookup throws, isNativeAd stays false, and the same index fails again in the
        // cast below, where the outer catch handles it.
        try {
            if(items.get(i) instanceof UnifiedNativeAd){
                isNativeAd = true;
            }else{
                isNativeAd = false;
            }
        }catch (Exception excep){
            try {
                excep.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        try {

            if(isNativeAd) {
                UnifiedNativeAd nativeAd = (UnifiedNativeAd) items.get(i);
                AdViewHolder holder = (AdViewHolder) viewHolder;
                populateNativeAd(nativeAd, holder.adView);
            }else{
                // Every non-ad item is cast to ImageEntry. An item of another type throws
                // ClassCastException, and the catch below then also skips both end-of-list checks.
                final ImageEntry curImageEntry = (ImageEntry) items.get(i);

                final ImageViewHolder holder = (ImageViewHolder) viewHolder;
                // With a null url no load is started for this bind.
                if(curImageEntry.url!=null) {
                    holder.imageView.loadImage(curImageEntry.url, "ImageSpec");
                }

                // New listeners are made on each bind. They hold the holder rather than the entry,
                // so a tap acts on whatever bitmap the view shows at that moment.
                holder.whatsAppButton.setOnClickListener(new WhatsAppImageListener(this,holder));
                holder.shareButton.setOnClickListener(new ShareImageListener(this,holder));
                holder.saveButton.setOnClickListener(new SaveImageListener(this,holder));



            }
            // With 20 items this fires at position 17: lastPos is 19, which is not a multiple of
            // 6, so item 19 supplies the id. With 25 items, lastPos is 24 and 24 % 6 == 0, so item
            // 23 is used. If the chosen item is an ad, the ImageEntry cast throws and no request
            // is made.
            if(i == items.size() - 3){
                int lastPos = items.size()-1;
                // If the last index is a multiple of 6, the item before it is used
                ImageEntry lastImage = (lastPos%6==0) ? (ImageEntry)items.get((lastPos-1)): (ImageEntry)items.get(lastPos);

                requestMore(lastImage.id);
            }
            // Uses the same index choice as above, then calls the listener directly with scrolled
            // false. There is no null check here, so a null listener throws and the catch below
            // prints it.
            if(i == items.size()-1){
                int lastPos = items.size()-1;
                int pos = (lastPos%6==0) ? (lastPos-1): lastPos;

                ImageEntry lastImage = (ImageEntry)items.get(pos);
                listener.onLastRowBound(lastImage.id, false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The whole row is its own click target and opens the zoom screen. The three buttons get their
     * listeners in onBindViewHolder instead.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TargetImageView imageView;
        public ImageButton shareButton;
        public ImageButton saveButton;
        public ImageButton whatsAppButton;

        public ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.pictureImageView);

            view.setOnClickListener(this);

            whatsAppButton = view.findViewById(R.id.whatsAppImageButton);
            shareButton = view.findViewById(R.id.shareImageButton);
            saveButton = view.findViewById(R.id.saveImageButton);

        }

        @Override
        public void onClick(View v) {
            try {
                // The image view's context must be an Activity; any other context makes the cast
                // throw, and the tap is only printed. The zoom screen gets the URL the view
                // currently holds, so it shows what this row last loaded.
                Activity activity = (Activity)imageView.getContext();
                if(activity!=null){
                    ZoomActivity.open(activity,imageView.getUrl(),"ImageSpec","ImageSpec");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public void insertItem(int pos,Object item){

        // A pos of 1 appends to the end. Any other pos inserts at that index, shifts later items,
        // and must lie in 0..size. No adapter notification is sent here, so the caller must notify
        // the RecyclerView.
        if(pos == 1){
            items.add(item);
        }else {
            items.add(pos,item);
        }

    }

    /**
     * Forwards to onLoadMore; a null listener is skipped.
     */
    public void requestMore(long id){
        try {
            // Logs each request at error level under the tag "e" before forwarding it.
            Log.e("e", "new request id = " + id);
            if (listener != null) {

                listener.onLoadMore(id);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Headline, body and call-to-action text are always set. Icon, price, store, rating and
     * advertiser are each filled and shown, or set INVISIBLE, which keeps their layout space,
     * depending on whether the ad returns a value. setNativeAd runs last, after every asset view
     * is filled.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the text view.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

        // Set the secondary view.
        ((TextView) adView.getBodyView()).setText(nativeAd.b());

        // Set the button view.
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        // The icon is read through a cast of the ad object. If the ad has another runtime class,
        // the cast throws, and onBindViewHolder's catch handles it.
        ra icon = ((pb) nativeAd).c_4;

        // if icon is null we will keep the image hidden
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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * onLastRowBound fires when the last row binds; onLoadMore fires when the 3rd row from
     * the end binds.
     */
    public interface ImageRequestListener{
        /**
         * This adapter always passes false for scrolled.
         */
        void onLastRowBound(long id,boolean scrolled);
        void onLoadMore(long id);

    }
}
