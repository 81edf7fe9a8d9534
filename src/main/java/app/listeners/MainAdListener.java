/*
 * Implements c.c.b.c.a.e.c_2 with an empty a and ignores its constructor argument.
 */
package app.listeners;

import com.ellara.newmarathidpstatus.Activities.MainActivity;

public class MainAdListener implements c.c.b.c.a.e.c_2 {
	public MainAdListener(MainActivity activity) {
	}

	public void a(c.c.b.c.a.e.b_2 ad) {

	}

}
