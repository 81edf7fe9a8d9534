/*
 * Shows a paged list of items for one category in a two-column staggered grid, with a banner ad
 * placed under it. onCreate makes this activity the adapter's listener and, when the network is
 * up, sends the first ServerRequest at offset 0. From then on the adapter calls onLoadMore with a
 * position, which sends the next request. Each request reports back through onResult, which hides
 * the loading views and hands the page to the adapter. An empty page sets allLoaded, and after
 * that onLoadMore sends nothing more.
 */
package com.ellara.newmarathidpstatus.Activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import c.c.b.c.a.d_2;
import c.c.b.c.a.e_2;
import app.adapter.ImageAdapter;
import app.request.ServerRequest;

import com.google.android.gms.ads.AdView;
import com.ellara.newmarathidpstatus.R;

import java.util.ArrayList;

public class CategoryImageList extends AppCompatActivity
		implements ServerRequest.ResponseCallback, ImageAdapter.ImageRequestListener {

	public RecyclerView recyclerView;
	public ArrayList<Object> items = new ArrayList<>();
	public ImageAdapter adapter;
	public ServerRequest pageLoader;
	public TextView loadingTextView;
	public ProgressBar progressBar;
	/**
	 * Set once a page comes back empty. After that, onLoadMore sends no more requests, and
	 * nothing in this class clears it again.
	 */
	public boolean allLoaded = false;
	public AdView adView;
	public LinearLayout adContainer;
	public int categoryId = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_image_list);
		recyclerView = findViewById(R.id.card_recycler_view);
		recyclerView.setHasFixedSize(true);
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		loadingTextView = findViewById(R.id.loadingTextView);
		progressBar = findViewById(R.id.progressBar);
		// Falls back to category 1 when the intent has no CategoryId extra. Every later page
		// request reuses this same id.
		categoryId = getIntent().getIntExtra("CategoryId",1);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// A missing title extra leaves the toolbar showing the app name instead.
		String title = getIntent().getStringExtra("title");
		if (title != null) {
			getSupportActionBar().setTitle(title);
		} else {
			getSupportActionBar().setTitle(R.string.app_name);
		}
		toolbar.setTitleTextColor(Color.WHITE);
		adapter = new ImageAdapter(this, items,recyclerView);
		// The adapter asks for more pages through onLoadMore, so the listener has to be set
		// before rows start binding.
		adapter.listener = this;

		recyclerView.setAdapter(adapter);

		if (ApplicationLoader.isNetworkAvailable()) {
			// The first page starts at offset 0. Later pages start at the position the adapter
			// passes to onLoadMore.
			pageLoader = new ServerRequest(this,0,categoryId,4,null);
			pageLoader.callback = this;
			pageLoader.send();
			progressBar.setVisibility(View.VISIBLE);
			// MULTIPLY blends red into the spinner's existing drawable colours rather than
			// replacing them outright.
			progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);

		} else {
			// Without a network no first request is sent. The loading views are hidden and a long
			// toast is shown in their place.
			progressBar.setVisibility(View.GONE);
			loadingTextView.setVisibility(View.GONE);
			Toast.makeText(this, "आपका इन्टरनेट कनेक्शन चेक कीजिये", Toast.LENGTH_LONG).show();
		}

		recyclerView.setAdapter(adapter);

		adContainer = findViewById(R.id.adView);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.onlineBanner));
		adContainer.addView(adView);
		d_2 adRequest = new d_2.a_2().a();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		float widthPixels = displayMetrics.widthPixels;
		float density = displayMetrics.density;
		// Dividing by density turns raw pixels into density-independent pixels. For example, 1080
		// px at density 3.0 gives 360, which is truncated to an int before being passed to e_2.a.
		float adWidth = widthPixels / density;
		e_2 adSize = e_2.a(this, (int) adWidth);
		adView.setAdSize(adSize);

		adView.a(adRequest);
	}


	@Override
	public void onResult(ArrayList<Object> list) {

		Log.e("e","Got Response in Fragmant");
		// Any exception here is printed and swallowed. A failure partway through a page keeps the
		// items inserted so far and skips notifyDataSetChanged.
		try {
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
				loadingTextView.setVisibility(View.GONE);
			}
			// Both branches pass each result to insertItem with 1, in list order. Only the
			// non-null branch marks an empty page as the end of the data.
			if (items == null) {
				for (int x = 0; x < list.size(); x++) {
					adapter.insertItem(1, list.get(x));
				}
			} else {
				for (int x = 0; x < list.size(); x++) {
					adapter.insertItem(1, list.get(x));
				}
				if (list.size() == 0) {
					allLoaded = true;
				}
			}
			// The whole adapter is refreshed once, after all of the page's inserts.
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLastRowBound(long startingPosition, boolean valid) {
	}

	@Override
	public void onLoadMore(long currentPosition) {
		// Once an empty page has arrived, later calls return without sending anything.
		if (!allLoaded) {
			// Starts the next page at the position the adapter reports, for the same category, and
			// replaces pageLoader with the new request.
			pageLoader = new ServerRequest(this,currentPosition,categoryId, 4, null);
			pageLoader.callback = this;
			pageLoader.send();
		}
	}


	@Override
	public void onBackPressed() {
		// showInterstitialAd is evaluated only when adShown is false, because || short-circuits.
		// The activity finishes either way.
		if (ApplicationLoader.adShown || ApplicationLoader.instance.showInterstitialAd()) {
			finish();
		} else {
			finish();
		}
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.a();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item, including the toolbar's up arrow, takes this path. Returning true marks
		// the selection as handled.
		if (ApplicationLoader.adShown || ApplicationLoader.instance.showInterstitialAd()) {
			finish();
		} else {
			finish();
		}

		return true;
	}


	@Override
	public void onPause() {
		if (adView != null) {
			adView.b();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.c();
		}
	}

}
