/*
 * Feeds a RecyclerView of text messages mixed with UnifiedNativeAd rows from one list, where each
 * position is a list index. Message rows show the text, a category tag and copy, WhatsApp and
 * share buttons; tapping the row opens FullMessageActivity with the text and position. The button
 * listeners call copyMessage, shareToWhatsApp or shareMessage, which pass the text to ShareHelper
 * and increment clickCount, so every second action shows an interstitial. While binding, rows near
 * the end report to RequestListener: onLoadMore eight rows before the end when ads are disabled,
 * and onLastRowBound on the last row unless allLoaded is set.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ad.AdViewHolder;
import app.model.Message;
import app.share.ShareHelper;
import app.status.MessageClickHandler;

import c.c.b.c.g.a.pb;
import c.c.b.c.g.a.ra;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ellara.newmarathidpstatus.Activities.ApplicationLoader;
import com.ellara.newmarathidpstatus.Activities.FullMessageActivity;
import com.ellara.newmarathidpstatus.R;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, the eight-from-the-end load request is skipped, and only the last-row callback
     * remains.
     */
    public boolean adsEnabled;
    public ArrayList<Object> items;
    public Context context;
    public RequestListener listener;
    /**
     * Used by MessageViewHolder.onClick to turn a tapped row view back into a list index.
     */
    public RecyclerView recyclerView;
    /**
     * Counts copy, WhatsApp and share actions together. Each even count shows an interstitial.
     */
    public int clickCount = 0;
    /**
     * When true, binding the last row no longer calls onLastRowBound.
     */
    public boolean allLoaded = false;

    public MessageAdapter(ArrayList<Object> items, Context context,int maxHeight,boolean adsEnabled,RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        this.adsEnabled = adsEnabled;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // Ad entries take ordinary positions, so each position maps 1:1 to a list index.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ad rows are type 1 and everything else is type 0. A failed lookup also yields 0.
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
            // Type 0 rows first get MessageClickHandler's listener. The MessageViewHolder
            // constructor then sets itself as the view's click listener, and a View keeps only
            // one, so row taps reach MessageViewHolder.onClick. Any other type, or an inflation
            // error, returns null.
            if (viewType == 0) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_message_layout, viewGroup, false);
                view.setOnClickListener(MessageClickHandler.clickListener);
                return new MessageViewHolder(view);
            } else if (viewType == 1) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false);
                return new AdViewHolder(view);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder == null) return;
        boolean isNativeAd = false;
        // If this lookup throws, isNativeAd stays false, and the cast below fails again inside the
        // outer try.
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
                // A non-Message item throws here, and a Message with null text throws at the trim
                // call. In both cases the catch below skips the rest of the bind, including both
                // end-of-list checks.
                final Message curMessage = (Message) items.get(i);
                final String text = curMessage.text.trim();
                // Logs the text of every bound message at error level.
                Log.e("e","Content " + text);
                MessageViewHolder holder = (MessageViewHolder) viewHolder;
                if(text != null) {

                    holder.messageText.setText(text);
                    holder.titleText.setText(text);

                    // Backgrounds alternate by position parity, with back_1 for even positions and
                    // back_2 for odd ones, but only on API 21 and above. Older devices keep the
                    // layout's own background.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if(i%2 == 0) {
                            holder.messageText.setBackgroundResource(R.color.back_1);
                        }else{
                            holder.messageText.setBackgroundResource(R.color.back_2);
                        }
                    }
                }
                holder.categoryText.setVisibility(View.VISIBLE);
                // Maps categoryId to a tag: 1 is jokes, 2 is love, 3 is shayari and 16 is status.
                // Any other id falls back to jokes, so id 5 shows "#" followed by the jokes
                // string.
                holder.categoryText.setText("#" + context.getString(curMessage.categoryId==1?R.string.jokes:(curMessage.categoryId == 2?R.string.love:(curMessage.categoryId == 3?R.string.shayari:(curMessage.categoryId == 16?R.string.status:R.string.jokes)))));

                // Posted so it runs after layout, when getLineCount reflects the measured text;
                // before layout it returns 0. A one-line message hides the title and divider,
                // since both views show the same text; a recycled row shows both again first.
                holder.titleText.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.titleText.post(new Runnable() {
                    @Override
                    public void run() {
                        if(holder.titleText.getVisibility()== View.VISIBLE && holder.titleText.getLineCount() == 1 && holder.messageText.getText().toString()!=null
                                && holder.messageText.getText().toString().length()>0) {
                            holder.titleText.setVisibility(View.GONE);
                            holder.dividerView.setVisibility(View.GONE);
                        }

                    }
                });

                // Each listener captures the Message itself, so the action uses the entry bound
                // here even if positions shift later.
                holder.whatsAppButton.setOnClickListener(new WhatsAppClickListener(curMessage));
                holder.copyButton.setOnClickListener(new CopyClickListener(curMessage));
                holder.shareButton.setOnClickListener(new ShareClickListener(curMessage));

            }
            // With ads disabled, binding the 8th row from the end asks for more items. For
            // example, 40 items fire at position 32. The request goes through requestMore, which
            // calls listener.onLoadMore.
            if(!adsEnabled && i == items.size() - 8){
                // Example: 40 items give lastIndex 39, which is not a multiple of 6, so message
                // 39's id is sent. With 37 items, lastIndex is 36, a multiple of 6, so message 35
                // is used. An ad at the chosen index makes the Message cast throw, and the request
                // is dropped.
                int lastIndex = items.size()-1;
                // If the last index is a multiple of 6, the item before it is used
                Message lastMessage = (lastIndex%6==0) ? (Message)items.get((lastIndex-1)): (Message)items.get(lastIndex);
                requestMore(lastMessage.id,false);
            }
            // The last row calls the listener directly, without a null check; a null listener
            // throws and is swallowed. allLoaded is only ever assigned false in this class.
            if(i == items.size()-1){
                int position = items.size()-1;
                // There is no multiple-of-6 adjustment here. The last item is cast directly, so an
                // ad in the final position makes the cast throw and the callback is skipped.
                Message lastMessage = (Message)items.get(position);
                if(!allLoaded){
                    listener.onLastRowBound(lastMessage.id,false);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Looks up the row's views by id once. onBindViewHolder refills the text, background, category
     * and button listeners each time the holder is reused.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView messageText;
        public TextView titleText;
        public TextView dividerView;
        public TextView categoryText;
        public Button copyButton;
        public Button whatsAppButton;
        public Button shareButton;

        public MessageViewHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.messageTextView);
            titleText = view.findViewById(R.id.titleTextView);
            dividerView = view.findViewById(R.id.horizontal_line);
            categoryText = view.findViewById(R.id.catMsgButton);
            copyButton = view.findViewById(R.id.msgCopyButton);
            whatsAppButton = view.findViewById(R.id.msgWhatsAppButton);
            shareButton = view.findViewById(R.id.msgShareButton);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap while the list updates has no position and opens nothing. The lookup and
            // Message cast sit outside the try; the same pos is also sent as the "pos" extra.
            int pos = recyclerView.getChildAdapterPosition(v);
            if (pos == RecyclerView.NO_POSITION) return;
            Message curMessage = (Message)items.get(pos);
            try {
                Intent intent = new Intent(context, FullMessageActivity.class);
                intent.putExtra("msg", curMessage.text);
                intent.putExtra("pos", pos);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The count rises only after ShareHelper.shareText returns; if it throws, both the count and
     * the ad are skipped. All three actions share one counter, so a copy followed by a share shows
     * the ad on the share.
     */
    public void copyMessage(String message){
        try {
            ShareHelper.shareText(context,message,ShareHelper.TYPE_CLIPBOARD);
            clickCount++;
            if(clickCount%2 == 0) {
                ApplicationLoader.instance.showInterstitialAd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Follows the same counting rule as copyMessage, with the WhatsApp share type and the
     * message's text.
     */
    public void shareToWhatsApp(Message message){
        try {
            ShareHelper.shareText(context,message.text,ShareHelper.TYPE_WHATSAPP);
            clickCount++;
            if(clickCount%2 == 0) {
                ApplicationLoader.instance.showInterstitialAd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Follows the same counting rule as copyMessage, with the general share type.
     */
    public void shareMessage(final Message message){
        try {
            ShareHelper.shareText(context,message.text,ShareHelper.TYPE_SHARE);
            clickCount++;
            if(clickCount%2 == 0) {
                ApplicationLoader.instance.showInterstitialAd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Forwards to onLoadMore, not onLastRowBound. A null listener is skipped.
     */
    public void requestMore(long id, boolean scrolled){
        try {
            Log.e("e", "new request id = " + id);
            if (listener != null) {
                listener.onLoadMore(id, scrolled);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * A pos of 1 appends to the end, and any other pos inserts at that index within 0..size. No
     * notification is sent, so the caller must notify the RecyclerView.
     */
    public void insertItem(int pos,Object item){

        if(pos == 1){
            items.add(item);
        }else {
            items.add(pos,item);
        }

    }

    /**
     * This listener and the two below each hold the Message captured at bind time and forward a
     * tap to the matching adapter method.
     */
    private class WhatsAppClickListener implements View.OnClickListener {

        private Message item;

        public WhatsAppClickListener(Message item){
            this.item = item;

        }

        @Override
        public void onClick(View v) {
            shareToWhatsApp(item);
        }
    }

    private class ShareClickListener implements View.OnClickListener {

        private Message item;

        public ShareClickListener(Message item){
            this.item = item;

        }

        @Override
        public void onClick(View v) {
            shareMessage(item);
        }
    }

    private class CopyClickListener implements View.OnClickListener {

        private Message item;

        public CopyClickListener(Message item){
            this.item = item;

        }

        @Override
        public void onClick(View v) {
            // Passes only the text field of the captured Message.
            copyMessage(item.text);
        }
    }

    /**
     * Behaves the same as ImageAdapter.populateNativeAd. The three text fields are always set,
     * each optional view is filled or made INVISIBLE, keeping its space, and setNativeAd runs
     * last.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the text view.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

        // Set the secondary view.
        ((TextView) adView.getBodyView()).setText(nativeAd.b());

        // Set the button view.
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        // If the ad object has another runtime class, this cast throws, and onBindViewHolder's
        // catch handles it.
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
     * onLastRowBound is called when the last row binds; onLoadMore is called through
     * requestMore(long, boolean) near the end of the list.
     */
    public interface RequestListener{
        /**
         * This adapter always passes false for scrolled.
         */
        void onLastRowBound(long id,boolean scrolled);
        /**
         * Reached only through requestMore. Here it is called only while adsEnabled is false, and
         * scrolled is false.
         */
        void onLoadMore(long id,boolean scrolled);

    }
}
