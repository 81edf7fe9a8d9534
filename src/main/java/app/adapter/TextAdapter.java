/*
 * Shows a plain list of message strings, one per row, with alternating backgrounds and copy,
 * WhatsApp and share buttons. Listener objects made at bind time (CopyMessageListener,
 * WhatsAppMessageListener, ShareMessageListener) capture the row's string. They call copyMessage,
 * shareToWhatsApp or shareMessage, which pass it to ShareHelper and show an interstitial on every
 * second action through the shared clickCount. Tapping the row itself opens FullMessageActivity
 * with the text and position. notifyData swaps in a whole new list; there are no ad rows and no
 * paging callbacks.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.share.ShareHelper;

import com.ellara.newmarathidpstatus.Activities.ApplicationLoader;
import com.ellara.newmarathidpstatus.Activities.FullMessageActivity;
import com.ellara.newmarathidpstatus.R;

import java.util.ArrayList;

public class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each position is an index into this list. getItemCount reads its size without a null check,
     * so the list must not be null.
     */
    public ArrayList<String> messages;
    public Context context;
    /**
     * Incremented by all three actions together, and each even value shows an interstitial.
     */
    public int clickCount = 0;
    public RecyclerView recyclerView;

    public TextAdapter(ArrayList<String> messages, Context context,RecyclerView recyclerView) {
        this.messages = messages;
        this.context = context;
        this.recyclerView = recyclerView;
    }


    /**
     * Takes the given list and redraws every row.
     */
    public void notifyData(ArrayList<String> messages) {
        // Keeps a reference to the caller's list, so later edits the caller makes appear only
        // after another notify.
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Every row uses the same layout regardless of viewType. An inflation failure is printed
        // and null is returned.
        try {
            return new TextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.status_adapter_item, viewGroup, false));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        final String curMessage  = messages.get(i);
        final TextViewHolder holder = (TextViewHolder) viewHolder;
        // For a null string, the text and background are left unchanged, so a recycled row keeps
        // its previous values, yet the buttons still get listeners carrying null.
        if(curMessage!=null) {

            holder.messageText.setText(curMessage);
            // On API 21 and above, even positions get back_1 and odd positions back_2.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if(i%2 == 0) {
                    holder.messageText.setBackgroundResource(R.color.back_1);
                }else{
                    holder.messageText.setBackgroundResource(R.color.back_2);
                }
            }

        }

        // Listeners capture the string, not the position, so a later shift in the list does not
        // change what is shared.
        holder.whatsAppButton.setOnClickListener(new WhatsAppMessageListener(this,curMessage));
        holder.copyButton.setOnClickListener(new CopyMessageListener(this,curMessage));
        holder.shareButton.setOnClickListener(new ShareMessageListener(this,curMessage));

    }

    /**
     * Looks up the row's views by id once, and the row itself becomes the click target for opening
     * the full message.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView messageText;
        public Button copyButton;
        public Button whatsAppButton;
        public Button shareButton;

        public TextViewHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.messageTextView);
            copyButton = view.findViewById(R.id.msgCopyButton);
            whatsAppButton = view.findViewById(R.id.msgWhatsAppButton);
            shareButton = view.findViewById(R.id.msgShareButton);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position lookup sits outside the try; the same pos is sent as the "pos" extra.
            // A tap while the list updates has no position and opens nothing.
            int pos = recyclerView.getChildAdapterPosition(v);
            if (pos == RecyclerView.NO_POSITION) return;
            String curMessage = messages.get(pos);
            try {
                Intent intent = new Intent(context, FullMessageActivity.class);
                intent.putExtra("msg", curMessage);
                intent.putExtra("pos", pos);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The counter rises only after shareText returns. With a copy followed by a WhatsApp share,
     * the second action shows the ad.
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
     * Follows the same counting rule as copyMessage, with the WhatsApp share type.
     */
    public void shareToWhatsApp(String message){
        try {
            ShareHelper.shareText(context,message,ShareHelper.TYPE_WHATSAPP);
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
    public void shareMessage(final String message){
        try {
            ShareHelper.shareText(context,message,ShareHelper.TYPE_SHARE);
            clickCount++;
            if(clickCount%2 == 0) {
                ApplicationLoader.instance.showInterstitialAd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
