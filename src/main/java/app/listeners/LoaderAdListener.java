/*
 * Calls ApplicationLoader.loadInterstitialAd when a() is invoked; a(int) and d() have empty
 * bodies.
 */
package app.listeners;

import com.ellara.newmarathidpstatus.Activities.ApplicationLoader;

public class LoaderAdListener extends c.c.b.c.a.b_2 {
	public LoaderAdListener(ApplicationLoader loader) {
	}

	@Override public void a() {
		ApplicationLoader.loadInterstitialAd();
	}

	@Override public void a(int errorCode) {

	}

	@Override
	public void d() {
	}
}
