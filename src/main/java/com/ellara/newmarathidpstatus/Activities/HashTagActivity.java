/*
 * Shows a shuffled single-column list of text entries read from a bundled asset file chosen by the
 * tagid extra, with pull-to-refresh and a banner ad. onCreate maps tagid to an asset name,
 * loadTags splits that file into entries, and the resulting list backs a TextAdapter. The refresh
 * listener is handed this activity, and the static getters expose the list, the refresh layout and
 * the adapter to code outside the class.
 */
package com.ellara.newmarathidpstatus.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.c.b.c.a.d_2;
import c.c.b.c.a.e_2;
import app.listeners.HashTagRefreshListener;
import app.adapter.TextAdapter;

import com.google.android.gms.ads.AdView;
import com.ellara.newmarathidpstatus.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

public class HashTagActivity extends AppCompatActivity {
	public ArrayList<String> tags;
	public RecyclerView recyclerView;
	public TextAdapter adapter;
	public SwipeRefreshLayout swipeRefresh;
	public AdView adView;
	public LinearLayout adContainer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.status_fragment);
		Intent intent = getIntent();
		String fileName;
		// A missing extra defaults to 1. A value outside 1 to 12 matches no case below and leaves
		// tags unset.
		int tagid = intent.getIntExtra("tagid", 1);
		switch (tagid) {
			case 1:
				fileName = "newsms.txt";
				tags = loadTags(fileName);
				break;
			case 2:
				fileName = "prem.txt";
				tags = loadTags(fileName);
				break;
			case 3:
				fileName = "tomane.txt";
				tags = loadTags(fileName);
				break;
			case 4:
				fileName = "morning.txt";
				tags = loadTags(fileName);
				break;
			case 5:
				fileName = "night.txt";
				tags = loadTags(fileName);
				break;
			case 6:
				fileName = "shubhechya.txt";
				tags = loadTags(fileName);
				break;
			case 7:
				fileName = "shivaji.txt";
				tags = loadTags(fileName);
				break;
			case 8:
				fileName = "suvichar.txt";
				tags = loadTags(fileName);
				break;
			case 9:
				fileName = "life.txt";
				tags = loadTags(fileName);
				break;
			case 10:
				fileName = "mhani.txt";
				tags = loadTags(fileName);
				break;
			case 11:
				fileName = "shayari.txt";
				tags = loadTags(fileName);
				break;
			case 12:
				fileName = "rain.txt";
				tags = loadTags(fileName);
				break;
		}

		recyclerView = findViewById(R.id.card_recycler_view);
		recyclerView.setHasFixedSize(true);
		// A span count of 1 makes the staggered grid a single vertical column.
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		// The list is shuffled in place before the adapter gets it, so entry order differs each
		// time the activity is created.
		Collections.shuffle(tags);

		adapter = new TextAdapter(tags, this, recyclerView);
		recyclerView.setAdapter(adapter);

		swipeRefresh = findViewById(R.id.swiperefresh);
		// The listener gets this activity so it can reach tags, swipeRefresh and adapter through
		// the static getters.
		swipeRefresh.setOnRefreshListener(new HashTagRefreshListener(this));

		adContainer = findViewById(R.id.adView);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.onlineBanner));
		adContainer.addView(adView);
		d_2 adRequest = new d_2.a_2().a();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		float widthPixels = displayMetrics.widthPixels;
		float density = displayMetrics.density;
		// Converts the screen width to dp the same way as elsewhere; for example, 720 px at
		// density 2.0 gives 360.
		float adWidth = widthPixels / density;
		e_2 adSize = e_2.a(this, (int) adWidth);
		adView.setAdSize(adSize);

		adView.a(adRequest);
	}

	/**
	 * Reads the whole asset as UTF-8, splits it on ";;;", trims each piece and drops empty ones.
	 * Each kept entry gets a fixed suffix added on a new line. For example, "a;;; ;;;b" yields two
	 * entries, "a" and "b", each with the suffix. Any failure to open or read the file returns
	 * null instead of a list.
	 */
	public final ArrayList<String> loadTags(String fileName) {
		BufferedReader reader = null;
		try {
			ArrayList<String> res = new ArrayList<>();
			reader = new BufferedReader(
					new InputStreamReader(getAssets().open(fileName), "UTF-8"));

			String line;
			StringBuilder all = new StringBuilder();
			// readLine strips line endings, so "\n" is added back. Entries keep their inner line
			// breaks, and trim removes the breaks at their ends.
			while ((line = reader.readLine()) != null) {
				all.append(line + "\n");
			}
			// entries in the asset file are separated by ";;;"
			String[] entries = all.toString().split(";;;");
			for (int i = 0; i < entries.length; i++) {
				String entry = entries[i].trim();
				if (entry.length() > 0)
					res.add(entry + "\n\ud83c\udf39\ud83c\udf42\ud83c\udf3c\ud83c\udf37\ud83c\udf3e\ud83c\udf3a\ud83c\udf3f\ud83c\udf41");
			}
			// The finally block closes the reader before this value is returned.
			return res;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					// Errors from closing are ignored, so they never replace the result.
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}

	public static ArrayList<String> getTags(HashTagActivity activity) {
		return activity.tags;
	}

	public static SwipeRefreshLayout getSwipeRefresh(HashTagActivity activity) {
		return activity.swipeRefresh;
	}

	public static TextAdapter getAdapter(HashTagActivity activity) {
		return activity.adapter;
	}

	@Override
	public void onBackPressed() {
		// Unlike the other screens, this one calls showInterstitialAd without first checking
		// adShown, and then always finishes.
		ApplicationLoader.instance.showInterstitialAd();
		finish();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.a();
		}
		super.onDestroy();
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
