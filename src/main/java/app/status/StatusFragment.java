/*
 * Loads the newdata.txt asset, splits it into entries on the ;;; separator, appends a fixed emoji
 * line to each, and shows them shuffled in a single-column vertical list through TextAdapter. A
 * swipe-to-refresh gesture reshuffles the same list object and hands it back to the adapter.
 * onCreateView also builds a banner AdView sized to the screen width, and the pause, resume and
 * destroy callbacks forward to it when it exists.
 */
package app.status;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TextAdapter;

import com.google.android.gms.ads.AdView;
import com.ellara.newmarathidpstatus.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

public class StatusFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList<String> messages;
    public TextAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;

    public LinearLayout adContainer;
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.status_fragment, container, false);
        // stays null when the asset cannot be read
        ArrayList<String> loaded = null;
        BufferedReader reader = null;
        try {
            ArrayList<String> lines = new ArrayList<>();
            reader = new BufferedReader(new InputStreamReader(getActivity().getAssets().open("newdata.txt"), "UTF-8")); 
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Re-adding the newline keeps line breaks inside multi-line entries; for example
                // a\nb;;;\n;;;c splits into a\nb, an empty piece that trim drops, and c.
                sb.append(line+"\n");
            }
            String[] entries = sb.toString().split(";;;");
            for (int i = 0; i < entries.length; i++) {
                String entry = entries[i].trim();
                if (entry.length() > 0) {
                    entry = entry+"\n🌹🍂🌼🌷🌾🌺🌿🍁";
                    lines.add(entry);
                }
            }
            // Assigned only after the loop finishes, so a read failure leaves messages null rather
            // than partly filled.
            loaded = lines;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the asset stream on both success and failure; an error while closing is
            // ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        messages = loaded;
        recyclerView = view.findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        // Span count 1 makes a single vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Shuffles the list in place before the adapter is built, so each newly created view shows
        // a new order.
        Collections.shuffle(messages);
        adapter = new TextAdapter(messages, getActivity(), recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                try {
                    // An exception here skips setRefreshing, leaving the refresh spinner showing.
                    Collections.shuffle(messages);
                    adapter.notifyData(messages);
                    swipeRefresh.setRefreshing(false);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adContainer = view.findViewById(R.id.adView);
        adView = new AdView(getActivity());
        adView.setAdUnitId(getString(R.string.onlineBanner));
        adContainer.addView(adView);
        c.c.b.c.a.d_2 adRequest = new c.c.b.c.a.d_2.a_2().a();
        DisplayMetrics displayMetrics = app.util.DisplayUtils.getDisplayMetrics(getActivity().getWindowManager().getDefaultDisplay());
        // Converts the pixel width to density-independent units, for example 1080 px at density
        // 3.0 gives 360, the width passed when building the ad size.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        c.c.b.c.a.e_2 adSize = c.c.b.c.a.e_2.a(getActivity(), adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest);
        return view;
    }

    @Override
    public void onPause() {
        // adView is assigned only in onCreateView, so these null checks skip the calls when no
        // view was built.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }
}
