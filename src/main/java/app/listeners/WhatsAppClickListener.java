/*
 * Same as the share listener but passes TYPE_WHATSAPP; the full message view's text is read anew
 * on each tap.
 */
package app.listeners;

import android.view.View;

import app.share.ShareHelper;

import com.ellara.newmarathidpstatus.Activities.FullMessageActivity;

public class WhatsAppClickListener implements View.OnClickListener {
	public final FullMessageActivity activity;

	public WhatsAppClickListener(FullMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareHelper.shareText(this.activity, FullMessageActivity.getMessageView(this.activity).getText().toString(), ShareHelper.TYPE_WHATSAPP);
	}
}
