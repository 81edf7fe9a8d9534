/*
 * Shows a list of categories in a RecyclerView: row 0 is a fixed panel of hash-tag buttons and a
 * channel link, and each later row shows one CategoryModel's name and icon. The row kind is chosen
 * by position, the matching layout is inflated, and on bind category rows are filled or the
 * panel's click listeners are attached. A category row click sends the category id to
 * CategoryMessageActivity, while a panel button click goes through openHashTag to HashTagActivity.
 * The model at index 0 stands in for the panel and its fields are never shown, so real categories
 * start at index 1.
 */
package app.category;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ellara.newmarathidpstatus.Activities.HashTagActivity;
import com.ellara.newmarathidpstatus.R;
import com.ellara.newmarathidpstatus.TopicCategory.CategoryMessageActivity;
import com.theartofdev.fastimageloader.target.TargetImageView;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
 public Context context;
 public List<CategoryModel> items;
    public CategoryAdapter(Context context, List<CategoryModel> items){
        this.context=context;
        this.items=items;
    }

    // the first row holds the hash tag buttons, the rest are categories
    @Override
    public int getItemViewType(int i) {
        if(i==0)
          return ViewTypes.HASH_TAG_TYPE;
        else
            return ViewTypes.CATEGORY_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Layouts are inflated with attachToRoot false because RecyclerView adds the row view
        // itself.
        if(viewType == ViewTypes.HASH_TAG_TYPE){
            View rootView= LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.hash_tag_layout,viewGroup,false);
            return new HashTagViewHolder(rootView);
        }else{
         View rootView = LayoutInflater.from(viewGroup.getContext())
                 .inflate(R.layout.list_category_item,viewGroup,false);
         return new CategoryViewHolder(rootView);
        }
}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryModel category= items.get(position);
        // getItemViewType gives position 0 HASH_TAG_TYPE and every other position CATEGORY_TYPE,
        // so each cast here matches the holder onCreateViewHolder built for that position.
        if(position!=0) {
            CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            holder.titleText.setText(category.name);
            holder.iconImage.setPlaceholder(context.getResources().getDrawable(R.drawable.default_photo));
            holder.iconImage.loadImage(category.iconUrl, "ImageSpec_Small");
        }else{
            HashTagViewHolder holder=(HashTagViewHolder)viewHolder;
            // New listeners are built on each bind, and the five listener classes all read the
            // clicked button's tag as a String and pass its parsed int to openHashTag. Each
            // button's tag must be a String holding a decimal integer, or the cast or
            // Integer.parseInt throws in the click handler.
            holder.tomaneButton.setOnClickListener(new CategoryButtonClickListener1(this));
            holder.lifeButton.setOnClickListener(new CategoryButtonClickListener2(this));
            holder.shubhetyaButton.setOnClickListener(new CategoryButtonClickListener3(this));
            holder.suvicharButton.setOnClickListener(new CategoryButtonClickListener4(this));
            holder.goodMorningButton.setOnClickListener(new CategoryButtonClickListener1(this));
            holder.goodNightButton.setOnClickListener(new CategoryButtonClickListener2(this));
            holder.mhaniButton.setOnClickListener(new CategoryButtonClickListener3(this));
            holder.rainJokesButton.setOnClickListener(new CategoryButtonClickListener4(this));
            holder.rajeStatusButton.setOnClickListener(new CategoryButtonClickListener5(this));
            holder.marathiJokesButton.setOnClickListener(new CategoryButtonClickListener5(this));
            holder.kavitaButton.setOnClickListener(new CategoryButtonClickListener1(this));
            holder.loveStatusButton.setOnClickListener(new CategoryButtonClickListener2(this));
            holder.youtubeChannelLayout.setOnClickListener(new YoutubeChannelClickListener(this));
        }
    }

    /**
     * The tag number goes as the int extra "tagid"; any exception while starting is printed and
     * swallowed, so the click then does nothing visible.
     */
    public void openHashTag(int tag){
        try{
        Intent intent = new Intent(context, HashTagActivity.class);
        intent.putExtra("tagid", tag);
        context.startActivity(intent);}catch(Exception e){e.printStackTrace();}
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from it.
        if(items!=null)
        return items.size();
        else return 0;
    }

    /**
     * Row for one category; the whole row view is the click target, registered in the constructor.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
      public TextView titleText;
      public TargetImageView iconImage;

        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) while a row is being removed or before
            // layout settles; such clicks are ignored rather than indexing the list with -1.
            int pos=getAdapterPosition();
            if(pos==RecyclerView.NO_POSITION) return;
            int categoryid=items.get(pos).id;
            Toast.makeText(context,""+items.get(pos).name,Toast.LENGTH_LONG).show();
            // The id is sent as the int extra "category", after a long toast with the category
            // name.
            Intent intent=new Intent(context, CategoryMessageActivity.class);
            intent.putExtra("category",categoryid);
            context.startActivity(intent);
        }

        public CategoryViewHolder(View rootView){
            super(rootView);
            titleText=rootView.findViewById(R.id.categoryTextView);
            iconImage=rootView.findViewById(R.id.iconImageView);
            rootView.setOnClickListener(this);
        }


}

    /**
     * Holder for the fixed panel in row 0; the constructor only looks up the views, and
     * onBindViewHolder attaches the button listeners.
     */
    public    class HashTagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public RelativeLayout youtubeChannelLayout;
        public Button marathiJokesButton,rajeStatusButton,kavitaButton,goodMorningButton,goodNightButton,loveStatusButton,shubhetyaButton,lifeButton,rainJokesButton,mhaniButton,tomaneButton,suvicharButton;

        public HashTagViewHolder(View rootView){
            super(rootView);
            rootView.setOnClickListener(this);
            marathiJokesButton=rootView.findViewById(R.id.button_marathijokes);
            goodMorningButton=rootView.findViewById(R.id.button_goodmorning);
            lifeButton=rootView.findViewById(R.id.button_life);
            mhaniButton=rootView.findViewById(R.id.button_mhani);
            goodNightButton=rootView.findViewById(R.id.button_goodnight);
            kavitaButton=rootView.findViewById(R.id.button_kavita);
            shubhetyaButton=rootView.findViewById(R.id.button_shubhetya);
            rajeStatusButton=rootView.findViewById(R.id.button_rajestatus);
            loveStatusButton=rootView.findViewById(R.id.button_lovestatus);
            suvicharButton=rootView.findViewById(R.id.button_suvichar);
            rainJokesButton=rootView.findViewById(R.id.button_rainjokes);
            tomaneButton=rootView.findViewById(R.id.button_tomane);
            youtubeChannelLayout=rootView.findViewById(R.id.youtubechannelReltive);

        }
        @Override
        public void onClick(View view) {
            // Buttons have their own listeners, so this handles clicks on the panel's root and
            // only logs the root's tag.
            Log.e("Tag Id = ",""+view.getTag());
        }
    }
}
