/*
 * Ignores its constructor argument and overrides a(int) with an empty body.
 */
package app.listeners;

import com.ellara.newmarathidpstatus.Activities.CategoryActivity;

public class CategoryAdListener extends c.c.b.c.a.b_2 {
	public CategoryAdListener(CategoryActivity categoryActivity) {
	}

	@Override
	public void a(int errorCode) {
	}
}
