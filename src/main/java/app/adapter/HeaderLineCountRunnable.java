package app.adapter;

import android.view.View;

public class HeaderLineCountRunnable implements Runnable {
	public final MessageAdapter.MessageViewHolder holder;

	/**
	 * The adapter argument is not stored.
	 */
	public HeaderLineCountRunnable(MessageAdapter adapter, MessageAdapter.MessageViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		// Show the view only when the message is longer than ten lines
		// Post this after layout, since getLineCount() is 0 before it and the view would stay
		// hidden.
		if (this.holder.titleText.getLineCount() > 10) {
			this.holder.dividerView.setVisibility(View.VISIBLE);
		} else {
			this.holder.dividerView.setVisibility(View.GONE);
		}
	}
}
