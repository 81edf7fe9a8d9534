package app.adapter;

import android.widget.TextView;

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
		int visibility;
		TextView view = this.holder.dividerView;
		// Post this after layout, since getLineCount() is 0 before it and the view would stay
		// hidden.
		if (this.holder.titleText.getLineCount() > 10) {
			// 0 is View.VISIBLE and 8 is View.GONE.
			visibility = 0;
		} else {
			visibility = 8;
		}
		view.setVisibility(visibility);
	}
}
