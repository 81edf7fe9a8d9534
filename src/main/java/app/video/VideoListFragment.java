/*
 * Shows a scrolling list of videos held in a static list shared by every instance, fetching the
 * first page only when that list is empty. Fetches go through VideoListFetcher, which calls back
 * onVideosLoaded. That method appends parsed items, hides the loading views and notifies the
 * adapter on the UI thread. Native ad loads are started as the list grows, and a banner sized to
 * the screen width is placed in the ad container. Refresh and load-more events are handled by
 * listener objects that are given this fragment.
 */
package app.video;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.c.b.c.g.a.Gga;
import c.c.b.c.g.a.Nga;
import c.c.b.c.g.a.Yg;
import c.c.b.c.g.a.ea;
import c.c.b.c.g.a.gga;
import c.c.b.c.g.a.re;
import c.c.b.c.g.a.wb;

import com.google.android.gms.ads.AdView;
import com.ellara.newmarathidpstatus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListFragment extends Fragment implements VideoAdapter.ItemListener, VideoListFetcher.VideosListener {
    /**
     * Instance Variables
     */
    public static List<Object> items = new ArrayList<>();
    public int adIndex = 1;
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public ProgressBar progressView,downloadProgress;
    public Button	loadingButton;
    public TextView loadingTextView,downloadTextView;
    public RelativeLayout progressBackground;
    public AdView				adView;
    public LinearLayout		adContainer;
    /**
     * Last id reported by the adapter through onLoadMore.
     */
    public long loadedId;
    public SwipeRefreshLayout  swipeRefresh;

    /**
     * Builds a native ad loader for the advance_native_sms unit, with listener objects pointing
     * back at this fragment, then issues a default request. Each setup step catches
     * RemoteException on its own, so one failure is only logged and the remaining steps still run.
     * Anything else thrown, including when the fragment has no activity, is printed by the outer
     * catch.
     */
    public final void loadNativeAd(){ 
        try {
            final FragmentActivity activity = getActivity();
            String adUnitId = getString(R.string.advance_native_sms);
            Objects.requireNonNull(activity, "context cannot be null");
            Nga loaderBuilder = Gga.a.c_4.a(activity, adUnitId, new re());
            try {
                loaderBuilder.a(new wb(new NativeAdLoadedListener(VideoListFragment.this)));
            } catch (RemoteException e) {
                Yg.logWarning("Failed to add google native ad listener", e);
            }

            try {
                loaderBuilder.b(new gga(new NativeAdListener(VideoListFragment.this)));
            } catch (RemoteException e) {
                Yg.logWarning("Failed to set AdListener.", e);
            }
            c.c.b.c.a.b.c_2 adOptions = new c.c.b.c.a.b.c_2.a_2().a();
            try {
                loaderBuilder.a(new ea(adOptions));
            } catch (RemoteException e) {
                Yg.logWarning("Failed to specify native ad options", e);
            }
            c.c.b.c.a.c_2 adLoader = null;
            try {
                adLoader = new c.c.b.c.a.c_2(activity, loaderBuilder.Za());
            } catch (RemoteException e) {
                Yg.logError("Failed to build AdLoader.", e);
            }
            adLoader.a(new c.c.b.c.a.d_2.a_2().a());
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Housekeeping Methods
     */
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.video_fragment, container, false);
        progressView = view.findViewById(R.id.progrssView);
        loadingTextView = view.findViewById(R.id.loadingTextView);
        loadingButton = view.findViewById(R.id.loadingButton);
        progressView.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        recyclerView = view.findViewById(R.id.recycler_view);
        downloadProgress = view.findViewById(R.id.downloadProgress);
        downloadTextView = view.findViewById(R.id.downlaodTextView);
        progressBackground = view.findViewById(R.id.progressBackground);
        // The download views start hidden.
        downloadTextView.setVisibility(View.GONE);
        downloadProgress.setVisibility(View.GONE);
        progressBackground.setVisibility(View.GONE);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        //use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager (getActivity() );
        recyclerView.setLayoutManager ( layoutManager );
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefresh = view.findViewById(R.id.swiperefresh);
        swipeRefresh.setOnRefreshListener(new VideoListRefreshListener(this));

        // items outlives the fragment, so recreating the view reuses videos already loaded. Only
        // an empty list triggers a fetch from id 0, with the loading views shown.
        if ( VideoListFragment.items.size () == 0 )
        {
            loadVideos ( 0 );
            progressView.setVisibility(View.VISIBLE);
            loadingTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            progressView.setVisibility(View.GONE);
            loadingTextView.setVisibility(View.GONE);
        }
        loadingButton.setOnClickListener(new LoadMoreClickListener(this));

        // The adapter is given the same static list, so items appended in onVideosLoaded appear
        // once the adapter is notified.
        adapter = new VideoAdapter ( VideoListFragment.items,  getActivity () , recyclerView);
        adapter.itemListener = this;
        recyclerView.setAdapter ( adapter );

        adContainer = view.findViewById (R.id.adView);
        adView = new AdView ( getActivity() );
        adView.setAdUnitId ( getString (R.string.onlineBanner) );
        adContainer.addView ( adView );
        c.c.b.c.a.d_2 adRequest = new c.c.b.c.a.d_2.a_2 ().a ();
        Display display = getActivity() .getWindowManager ().getDefaultDisplay ();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics ( outMetrics );
        float density  = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Banner width in density-independent pixels. For example, 1080 pixels at density 3.0
        // gives 360.
        int adWidth = (int) (adWidthPixels / density);
        c.c.b.c.a.e_2 adSize = c.c.b.c.a.e_2.a ( getActivity() , adWidth);
        adView.setAdSize ( adSize );
        adView.a ( adRequest );
        return view;
    }

    /**
     * Starts one fetch with a fresh VideoListFetcher whose retry count begins at 0. Exceptions
     * during setup are printed, not thrown.
     */
    public final void loadVideos(long id )
    {
        try {
            VideoListFetcher fetcher = new VideoListFetcher(getActivity(), id);
            fetcher.listener = this;
            fetcher.request();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadMore ( long lastId )
    {
        // Records the id and reveals the load-more button, whose click listener was created with
        // this fragment.
        loadedId = lastId;
        loadingButton.setVisibility ( View.VISIBLE );
    }


    @Override
    public void onPause () {
        // adView is set only in onCreateView, hence the null check.
        if (adView != null) {
            adView.b ();
        }
        super.onPause ();
    }

    @Override
    public void onResume ()
    {
        super.onResume ();
        if (adView != null)
        {
            adView.c ();
        }
    }

    /**
     * Helpers
     */
    public void onVideosLoaded(JSONArray videoList) {
        try {
            progressView.setVisibility ( View.GONE ) ;
            loadingTextView.setVisibility ( View.GONE ) ;
            loadingButton.setVisibility ( View.GONE ) ;
            // Resets the button label for the next time onLoadMore shows it.
            loadingButton.setText ( "Load more" ) ;
            swipeRefresh.setRefreshing ( false ) ;

            for ( int i = 0 ; i < videoList.length () ; i ++ ) {
                JSONObject object = videoList.getJSONObject ( i ) ;
                String url = object.getString ( "url" ) ;
                // Spaces in the url are percent-encoded, so my clip.mp4 becomes my%20clip.mp4.
                url = url.replace ( " " , "%20" ) ;
                VideoItem videoItem = new VideoItem ( object.getLong ( "id" ) , url , object.getString ( "image" ) ) ;
                items.add(videoItem);

                // An ad load starts on every sixth entry of the batch once the list holds at least
                // six items. For a first batch into an empty list, i 0 leaves size 1 and is
                // skipped, while i 6 gives size 7 and loads an ad.
                if(i % 6 == 0){
                    if(items.size() >= 6)
                        loadNativeAd();
                }
            }

            // When the fragment is detached, the items are still added but the adapter is not
            // told.
            if(getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        adapter.setLoaded();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
