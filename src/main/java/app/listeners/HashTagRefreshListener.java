/*
 * On pull-to-refresh, shuffles HashTagActivity's tag list in place, stops the refresh spinner at
 * once and redraws every row.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellara.newmarathidpstatus.Activities.HashTagActivity;

import java.util.Collections;

public class HashTagRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final HashTagActivity activity;

	public HashTagRefreshListener(HashTagActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		Collections.shuffle(HashTagActivity.getTags(this.activity));
		HashTagActivity.getSwipeRefresh(this.activity).setRefreshing(false);
		// Needed because the shuffle reorders the list behind the adapter.
		HashTagActivity.getAdapter(this.activity).notifyDataSetChanged();
	}
}
