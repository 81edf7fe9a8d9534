/*
 * Keeps the rows of a paged message feed. loadNextPage sends a cursor and page number through the
 * CategoryFetcher, which calls onResult with the raw JSON. onResult appends the parsed items and
 * advances the page. Binding picks a text or picture layout per item, wires its buttons to
 * listener objects that call back into this adapter, and asks for the next page near the end. The
 * loading flag keeps those requests to one at a time.
 */
package app.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellara.newmarathidpstatus.R;
import com.ellara.newmarathidpstatus.TopicCategory.CategoryMessageActivity;
import com.theartofdev.fastimageloader.target.TargetImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Text and picture messages of one category (or of all, for the Trends tab), loaded page by page
 * through CategoryFetcher.fetchMessages; binding the 3rd row from the end asks for the next page.
 */
public class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CategoryFetcher.ResultCallback {
    /**
     * The activity passed in; openCategory and the image listeners use it to start activities,
     * save images and show toasts.
     */
    public Context context;
    public ArrayList<StatusItem> items = new ArrayList<>();
    public CategoryFetcher fetcher;
    public long category;
    /**
     * Starts at 1 and rises by one only after a reply whose error field is 0.
     */
    public int pageNumber = 1;
    /**
     * Shared by the image save and WhatsApp listeners, so both kinds of clicks count together
     * toward the interstitial shown every second action.
     */
    public int shareCount = 0;
    // true while a page is on its way, and for good once a page comes back empty
    public boolean loading = false;

    public StatusAdapter(Activity activity, long category) {
        this.context = activity;
        this.category = category;
        fetcher = new CategoryFetcher(activity, this);
    }

    /**
     * Post-increment: it returns the count before the bump, so a count of 4 returns 4 and leaves
     * 5.
     */
    public static int incrementShareCount(StatusAdapter adapter) {
        return adapter.shareCount++;
    }

    public void loadNextPage() {
        loading = true;
        // The cursor is the last row's id cut to int, or 0 before any row exists. For example,
        // rows ending with id 57 send 57 together with the current page number.
        int lastId = items.isEmpty() ? 0 : (int) items.get(items.size() - 1).messageId;
        fetcher.fetchMessages(lastId, pageNumber, category);
    }

    @Override
    public void onResult(String response) {
        try {
            JSONObject result = new JSONObject(response);
            // Rows are added only when error is 0. Any other value, or a parse failure, leaves
            // items and pageNumber untouched.
            if (result.getInt("error") == 0) {
                JSONArray data = result.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject rss = data.getJSONObject(i);
                    StatusItem item = new StatusItem();
                    item.messageId = rss.getLong("id");
                    item.categoryId = rss.getInt("category");
                    // optString with a null fallback gives null when the key is absent, and
                    // getItemViewType reads that as a text-only row.
                    item.text = rss.optString("text", null);
                    item.imageUrl = rss.optString("image", null);
                    items.add(item);
                }
                pageNumber++;
                // An empty data array keeps loading true, so binding never asks for another page;
                // a non-empty one clears it.
                loading = data.length() == 0;
                notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResultFlagged(String response, boolean iscategory) {
    }

    public void openCategory(int categoryId) {
        Intent intent = new Intent(context, CategoryMessageActivity.class);
        intent.putExtra("category", categoryId);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 0 for a text row, 1 for a picture row
    @Override
    public int getItemViewType(int position) {
        // For example, an item parsed without an "image" key has a null url and gets type 0, the
        // text layout.
        return items.get(position).imageUrl == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 0) {
            return new TextViewHolder(inflater.inflate(R.layout.status_text_row, viewGroup, false));
        }
        return new ImageViewHolder(inflater.inflate(R.layout.status_image_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StatusItem item = items.get(i);
        if (viewHolder instanceof TextViewHolder) {
            TextViewHolder holder = (TextViewHolder) viewHolder;
            holder.messageText.setText(item.text);
            // line count is known only after layout
            holder.messageText.post(new ReadMoreToggleRunnable(this, holder));
            // Text-row listeners capture the message string itself, so they act on the text bound
            // here.
            holder.copyButton.setOnClickListener(new CopyTextClickListener(this, item.text));
            holder.whatsAppButton.setOnClickListener(new WhatsAppTextClickListener(this, item.text));
            holder.shareButton.setOnClickListener(new ShareTextClickListener(this, item.text));
            holder.categoryText.setOnClickListener(new StatusItemClickListener1(this, item));
        } else {
            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            holder.imageView.loadImage(item.imageUrl, "ImageSpec");
            // Picture-row listeners capture the holder and read its bitmap on click, so they act
            // on whatever image the recycled row shows at that time.
            holder.saveButton.setOnClickListener(new SaveImageClickListener(this, holder));
            holder.whatsAppButton.setOnClickListener(new WhatsAppImageClickListener(this, holder));
            holder.shareButton.setOnClickListener(new ShareImageClickListener(this, holder));
            holder.categoryText.setOnClickListener(new StatusItemClickListener2(this, item));
        }
        // With 20 rows, binding position 17 requests the next page. Only this exact position
        // triggers it, and with fewer than three rows the index is negative and never matches.
        if (i == items.size() - 3 && !loading) {
            loadNextPage();
        }
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText, readMoreText, categoryText;
        public Button copyButton, whatsAppButton, shareButton;

        public TextViewHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.messageTextView);
            readMoreText = view.findViewById(R.id.readMoreTextView);
            categoryText = view.findViewById(R.id.catMsgButton);
            copyButton = view.findViewById(R.id.msgCopyButton);
            whatsAppButton = view.findViewById(R.id.msgWhatsAppButton);
            shareButton = view.findViewById(R.id.msgShareButton);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public TargetImageView imageView;
        public TextView categoryText;
        public Button saveButton, whatsAppButton, shareButton;

        public ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.pictureImageView);
            categoryText = view.findViewById(R.id.catMsgButton);
            saveButton = view.findViewById(R.id.saveImageButton);
            whatsAppButton = view.findViewById(R.id.whatsAppImageButton);
            shareButton = view.findViewById(R.id.shareImageButton);
        }
    }
}
