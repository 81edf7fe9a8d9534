package app.listeners;

import android.content.DialogInterface;

import com.ellara.newmarathidpstatus.Activities.MainActivity;

public class ExitDialogCancelListener implements DialogInterface.OnClickListener {
	public ExitDialogCancelListener(MainActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only cancels the dialog; the activity stays open.
		dialog.cancel();
	}
}
