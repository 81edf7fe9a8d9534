/*
 * Shows a mixed list of section headers and tappable category buttons, and turns a tap into a
 * screen launch or a share. getItemViewType picks header or button from each entry's isItem flag,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, choosing the
 * button icon by list position. A tap on a button row is mapped back to its position through the
 * RecyclerView passed in. openItem then dispatches on the entry's id, not its position, and builds
 * and starts an Intent with the shared Context.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.Constants;
import app.model.CategoryItem;
import app.model.ImageCategories;

import com.ellara.newmarathidpstatus.Activities.AboutUs;
import com.ellara.newmarathidpstatus.Activities.ApplicationLoader;
import com.ellara.newmarathidpstatus.Activities.CategoryActivity;
import com.ellara.newmarathidpstatus.Activities.CategoryImageList;
import com.ellara.newmarathidpstatus.R;
import com.ellara.newmarathidpstatus.TopicCategory.CategoryMessageActivity;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public Context context;
	/**
	 * Read by index on every bind and click, so any change to this list needs a matching notify
	 * call on this adapter before the next layout.
	 */
	public List<CategoryItem> items;
	/**
	 * Only used to map a clicked row view back to its current adapter position.
	 */
	public RecyclerView recyclerView;



    public CategoryAdapter(List<CategoryItem> items, Context context, RecyclerView recyclerView) {
		this.items = items;
		this.context = context;
		this.recyclerView = recyclerView;
    }

	@Override
	public int getItemViewType(int position) {
		// An entry with isItem true is a button row and any other entry becomes a header, so this
		// flag alone decides the layout.
		if ((items.get(position)).isItem) {
			return Constants.VIEW_TYPE_ITEM;
		}


		return Constants.VIEW_TYPE_HEADER;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Any view type other than VIEW_TYPE_ITEM, not only VIEW_TYPE_HEADER, gets the header
		// layout.
		if (viewType == Constants.VIEW_TYPE_ITEM) {
			// attachToRoot is false because the RecyclerView attaches the row itself; parent is
			// still passed so the row's layout params are built for it.
			return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dp_list_item, parent, false));
		}

		return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dp_header_layout, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CategoryItem item = items.get(position);
		// The cast below matches the holder made for this row only because getItemViewType reads
		// the same isItem flag; if the flag changes without a notify call, the cast throws
		// ClassCastException.
		if (item.isItem) {
			ItemViewHolder itemHolder = (ItemViewHolder) holder;
			itemHolder.button.setText(new StringBuilder().append("").append(item.title).toString());
			itemHolder.button.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
			// The icon follows position, not id. Positions 0 to 6 get dp_msg. At 7 the next test
			// holds through position <= 7, and from 22 up through position >= 22, so both get
			// about_info. Positions 8 to 21 fail both tests and get dp_image. Inserting or
			// removing an entry shifts which rows get which icon.
			if (position < 7) {
				itemHolder.button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dp_msg, 0, 0, 0);
			} else if (position <= 7 || position >= 22) {
				itemHolder.button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.about_info, 0, 0, 0);
			} else {
				itemHolder.button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dp_image, 0, 0, 0);
			}
		} else {
			((HeaderViewHolder) holder).title.setText(item.title);
		}
	}

	@Override
	public int getItemCount() {
		// Counts headers and button rows alike.
		return items.size();
	}

	/**
	 * Holds only the header text; no click listener is set, so taps on headers do nothing.
	 */
	public class HeaderViewHolder extends RecyclerView.ViewHolder {
		public TextView title;

		public HeaderViewHolder(View view) {
			super(view);
			title = view.findViewById(R.id.headerTextView);
		}
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public Button button;

		public ItemViewHolder(View view) {
			super(view);
			button = view.findViewById(R.id.dpTitleTextView);
			// The listener sits on the whole row view, so the view passed to onClick is the child
			// the RecyclerView can map to a position.
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// The position is looked up at tap time, so it stays right after inserts or removals
			// made since the row was bound, which a position saved in onBindViewHolder would not.
			int position = recyclerView.getChildAdapterPosition(v);
			// NO_POSITION (-1) comes back while the row is being removed or before its position is
			// known; without this check items.get(-1) would throw.
			if (position == RecyclerView.NO_POSITION) return;
			CategoryItem item = items.get(position);
            // Any exception from openItem is printed and the tap is dropped, so a failed launch
            // does not crash the app.
            try {
                openItem(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chooses the screen from item.id; an id with no case starts nothing. Example: id 2 starts
     * CategoryActivity with smscategory 16 and name set to the title, while ids 1 and 3 pass their
     * own number.
     */
    public final void openItem(CategoryItem item) {
        Intent intent;
     try {

        switch (item.id) {
            case 1:
                intent = new Intent(context, CategoryActivity.class);
                intent.putExtra("smscategory", 1);
                intent.putExtra("name", item.title);
                context.startActivity(intent);
                break;
            case 2:
                intent = new Intent(context, CategoryActivity.class);
                intent.putExtra("smscategory", 16);
                intent.putExtra("name", item.title);
                context.startActivity(intent);
                break;
            case 3:
                intent = new Intent(context, CategoryActivity.class);
                intent.putExtra("smscategory", 3);
                intent.putExtra("name", item.title);
                context.startActivity(intent);
                break;
            // Ids 4 to 6 open CategoryMessageActivity with category one less than the id (4 gives
            // 3, 5 gives 4, 6 gives 5) and pass no title.
            case 4:
                intent = new Intent(context, CategoryMessageActivity.class);
                intent.putExtra("category", 3);
                context.startActivity(intent);
                break;
            case 5:
                intent = new Intent(context, CategoryMessageActivity.class);
                intent.putExtra("category", 4);
                context.startActivity(intent);
                break;
            case 6:
                intent = new Intent(context, CategoryMessageActivity.class);
                intent.putExtra("category", 5);
                context.startActivity(intent);
                break;
            // Ids 8 to 21 each open CategoryImageList with their own ImageCategories constant as
            // CategoryId, plus the title.
            case 8:
                intent = new Intent(context, CategoryImageList.class);
                intent.putExtra("CategoryId", ImageCategories.ITEM_8_CATEGORY);
                intent.putExtra("title", item.title);
                context.startActivity(intent);
                break;
            case 9:
                intent = new Intent(context, CategoryImageList.class);
                intent.putExtra("CategoryId", ImageCategories.ITEM_9_CATEGORY);
                intent.putExtra("title", item.title);
                context.startActivity(intent);
                break;
            case 10:
                intent = new Intent(context, CategoryImageList.class);
                intent.putExtra("CategoryId", ImageCategories.ITEM_10_CATEGORY);
                intent.putExtra("title", item.title);
                context.startActivity(intent);
                break;
            case 11:
                intent = new Intent(context, CategoryImageList.class);
                intent.putExtra("CategoryId", ImageCategories.ITEM_11_CATEGORY);
                intent.putExtra("title", item.title);
                context.startActivity(intent);
                break;
            case 12:
                intent = new Intent(context, CategoryImageList.class);
                intent.putExtra("CategoryId", ImageCategories.ITEM_12_CATEGORY);
                intent.putExtra("title", item.title);
                context.startActivity(intent);
                break;
            case 13:
                intent = new Intent(context, CategoryImageList.class);
                intent.putExtra("CategoryId", ImageCategories.ITEM_13_CATEGORY);
                intent.putExtra("title", item.title);
                context.startActivity(intent);
                break;
            case 14:
                intent = new Intent(context, CategoryImageList.class);
                intent.putExtra("CategoryId", ImageCategories.ITEM_14_CATEGORY);
                intent.putExtra("title", item.title);
                context.startActivity(intent);
                break;
            case 15:
                intent = new Intent(context, CategoryImageList.class);
                intent.putExtra("CategoryId", ImageCategories.ITEM_15_CATEGORY);
                intent.putExtra("title", item.title);
                context.startActivity(intent);
                break;
            case 16:
                intent = new Intent(context, CategoryImageList.class);
                intent.putExtra("CategoryId", ImageCategories.ITEM_16_CATEGORY);
                intent.putExtra("title", item.title);
                context.startActivity(intent);
                break;
            case 17:
                intent = new Intent(context, CategoryImageList.class);
                intent.putExtra("CategoryId", ImageCategories.ITEM_17_CATEGORY);
                intent.putExtra("title", item.title);
                context.startActivity(intent);
                break;
            case 18:
                intent = new Intent(context, CategoryImageList.class);
                intent.putExtra("CategoryId", ImageCategories.ITEM_18_CATEGORY);
                intent.putExtra("title", item.title);
                context.startActivity(intent);
                break;
            case 19:
                intent = new Intent(context, CategoryImageList.class);
                intent.putExtra("CategoryId", ImageCategories.ITEM_19_CATEGORY);
                intent.putExtra("title", item.title);
                context.startActivity(intent);
                break;
            case 20:
                intent = new Intent(context, CategoryImageList.class);
                intent.putExtra("CategoryId", ImageCategories.ITEM_20_CATEGORY);
                intent.putExtra("title", item.title);
                context.startActivity(intent);
                break;
            case 21:
                intent = new Intent(context, CategoryImageList.class);
                intent.putExtra("CategoryId", ImageCategories.ITEM_21_CATEGORY);
                intent.putExtra("title", item.title);
                context.startActivity(intent);
                break;
            case 23:


             // Id 23 sends plain text through the share sheet; wrapping it in createChooser makes
             // the user pick a target app each time instead of a saved default.
             intent = new Intent(Intent.ACTION_SEND);
             intent.setType("text/plain");
             // footerText is read from ApplicationLoader at tap time, so a later change to it
             // shows up in the next share.
             String shareBody = "Marathi Status app for you. please download app from" + ApplicationLoader.footerText;
             intent.putExtra(Intent.EXTRA_SUBJECT, "Marathi Messages");
             intent.putExtra(Intent.EXTRA_TEXT, shareBody);
             context.startActivity(Intent.createChooser(intent, "Share via"));
             break;

            case 24:
                // Ids 24 and 25 open web addresses with ACTION_VIEW; if no app can handle them,
                // startActivity throws ActivityNotFoundException, which the catch below prints.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sampleappstudio.newmarathidpstatus"));
                context.startActivity(intent);
                break;
            case 25:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=sampleappstudio&c=apps&hl=en"));
                context.startActivity(intent);
                break;
            case 26:
                // Id 26 opens AboutUs with no extras.
                intent = new Intent(context, AboutUs.class);
                context.startActivity(intent);
                break;
        }
    } catch (Exception e){
         e.printStackTrace();

     }


	}
}
