/*
 * Keeps one static counter on ApplicationLoader in step with activity visibility. Only start and
 * stop change it; the other callbacks are empty, so creation, resumes, pauses and destruction
 * leave the count alone.
 */
package app.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ellara.newmarathidpstatus.Activities.ApplicationLoader;

/**
 * Keeps ApplicationLoader.sessionCount: the number of the app's activities started and not yet
 * stopped.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
	/**
	 * The application argument is not stored. Any instance updates the same static field, so
	 * registering two instances would count every start and stop twice.
	 */
	public LifecycleCallbacks(ApplicationLoader application) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// Android follows each start with a stop for the same activity, so the count returns to
		// its earlier value once that activity stops.
		ApplicationLoader.sessionCount++;
	}

	@Override
	public void onActivityStopped(Activity activity) {
		ApplicationLoader.sessionCount--;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
