/*
 * Calls MainActivity.rateApp for its activity on a dialog button tap, whichever button was
 * pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ellara.newmarathidpstatus.Activities.MainActivity;

public class ExitDialogRateListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;

	public ExitDialogRateListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainActivity.rateApp(this.activity);
	}
}
