/*
 * Inserts each object passed to a into CategoryActivity's adapter, six slots apart, then redraws
 * the list and advances the activity's ad index.
 */
package app.listeners;

import com.ellara.newmarathidpstatus.Activities.CategoryActivity;

public class CategoryNativeAdLoadedListener implements c.c.b.c.a.b.j.a_2 {
	public final CategoryActivity activity;

	public CategoryNativeAdLoadedListener(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(c.c.b.c.a.b.j item) {
		// Each loaded ad goes to the next multiple of six in the list
		int number = CategoryActivity.getAdIndex(activity) * 6;
		// If the slot lies past the list end, nothing is inserted and the index stays the same.
		if (number < CategoryActivity.getItems(activity).size()) {
			CategoryActivity.getAdapter(activity).insertItem(number, item);
			CategoryActivity.getAdapter(activity).notifyDataSetChanged();
			CategoryActivity.nextAdIndex(activity);
		}
	}
}
