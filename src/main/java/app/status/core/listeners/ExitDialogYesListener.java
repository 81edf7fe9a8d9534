/*
 * Dialog button handler that finishes the MainActivity it was built with, closing that screen when
 * the user confirms.
 */
package app.status.core.listeners;

import android.content.DialogInterface;

import com.ellara.newmarathidpstatus.Activities.MainActivity;

public class ExitDialogYesListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;

	public ExitDialogYesListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// "होय" leaves the app.
		this.activity.finish();
	}
}
