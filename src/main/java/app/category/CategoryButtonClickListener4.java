/*
 * Handles a hash-tag button click by turning the button's String tag into an int and calling the
 * adapter's openHashTag with it.
 */
package app.category;

import android.view.View;
import android.widget.Button;

public class CategoryButtonClickListener4 implements View.OnClickListener{
    public final CategoryAdapter adapter;
    public CategoryButtonClickListener4(CategoryAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void onClick(View v) {
        Button button=(Button)v;
        String tagid=(String)button.getTag();
        adapter.openHashTag(Integer.parseInt(tagid));
    }
}
