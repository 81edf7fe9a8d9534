/*
 * Passes the clicked status item's categoryId to the adapter's openCategory, so the item's
 * category opens; the other StatusItem fields go unused.
 */
package app.category;

import android.view.View;

public class StatusItemClickListener2 implements View.OnClickListener{
    public final StatusAdapter adapter;
    public final StatusItem item;
    public StatusItemClickListener2(StatusAdapter adapter,StatusItem item){
        this.adapter=adapter;
        this.item=item;
    }
    @Override
    public void onClick(View view) {
        adapter.openCategory(item.categoryId);
    }
}
