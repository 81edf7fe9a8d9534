/*
 * On a click, hands the text currently shown in the activity's message view to
 * ShareHelper.shareText with the clipboard type.
 */
package app.listeners;

import android.view.View;

import app.share.ShareHelper;

import com.ellara.newmarathidpstatus.Activities.FullMessageActivity;

public class CopyClickListener implements View.OnClickListener {
	public final FullMessageActivity activity;

	public CopyClickListener(FullMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The text is read at each click, so it is whatever the view shows then.
		ShareHelper.shareText(this.activity, FullMessageActivity.getMessageView(this.activity).getText().toString(), ShareHelper.TYPE_CLIPBOARD);
	}
}
