/*
 * Shows a paged list of messages for one category, a search or an SMS category in a RecyclerView
 * backed by MessageAdapter. onCreate reads the intent extras, sends the first ServerRequest and
 * adds a banner ad. Each page arrives in onResult, which inserts its items into the adapter and
 * requests native ads while iterating. The adapter's onLoadMore callback asks for the next page
 * until an empty page sets noMoreItems. Leaving through back or any menu item first tries the
 * application-wide interstitial while adShown is false.
 */
package com.ellara.newmarathidpstatus.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import c.c.b.c.a.d_2;
import c.c.b.c.a.e_2;
import c.c.b.c.g.a.Gga;
import c.c.b.c.g.a.Nga;
import c.c.b.c.g.a.Yg;
import c.c.b.c.g.a.ea;
import c.c.b.c.g.a.gga;
import c.c.b.c.g.a.re;
import c.c.b.c.g.a.wb;
import app.adapter.MessageAdapter;
import app.listeners.CategoryAdListener;
import app.listeners.CategoryNativeAdLoadedListener;
import app.model.Message;
import app.request.ServerRequest;
import app.util.DisplayUtils;

import com.google.android.gms.ads.AdView;
import com.ellara.newmarathidpstatus.R;

import java.util.ArrayList;
import java.util.Objects;

public class CategoryActivity extends AppCompatActivity implements ServerRequest.ResponseCallback, MessageAdapter.RequestListener {

    /**
     * These static accessors read fields of the given activity; ItemClickListener uses them to
     * reach the list view and items.
     */
    public static RecyclerView getRecyclerView(CategoryActivity activity) {
        return activity.recyclerView;
    }

    public static ArrayList getItems(CategoryActivity activity) {
        return activity.items;
    }

    public static int getAdIndex(CategoryActivity activity) {
        return activity.adIndex;
    }

    /**
     * Post-increment: returns the current adIndex and then advances it, so with adIndex 1 the
     * caller gets 1 and the field becomes 2.
     */
    public static int nextAdIndex(CategoryActivity activity) {
        return activity.adIndex++;
    }

    public static MessageAdapter getAdapter(CategoryActivity activity) {
        return activity.adapter;
    }

    /**
     * The same list instance is handed to MessageAdapter in onCreate, and ItemClickListener
     * indexes into it by adapter position.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public MessageAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;
    /**
     * Set by the first empty page; once it is true, onLoadMore no longer sends requests.
     */
    public boolean noMoreItems = false;
    /**
     * Both come from intent extras and default to 0. A nonzero smsCategory selects the SMS request
     * type unless isSearch is set.
     */
    public int categoryId = 0, smsCategory = 0;
    public ServerRequest loader;
    public int adIndex = 1;
    public ProgressBar progressBar;
    public TextView loadingText;
    public String categoryName;

    // Admob
    public LinearLayout adContainer;
    public AdView adView;

    /**
     * Comes from the isSearch extra and takes precedence over smsCategory and categoryId when
     * choosing the request.
     */
    public boolean isSearch;

    @Override
    public void onResult(ArrayList<Object> result) {
        Log.e("e", "Got Response in Fragmant");
        try {
            // The loading views are hidden on the first result and on every later one.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
            }
            if (items == null && result.size() != 0) {
                adIndex = 1;
                for (int i = 0; i < result.size(); i++) {
                    adapter.insertItem(1, result.get(i));
                    if (i % 6 == 0 && items.size() >= 6) {
                        loadNativeAds();
                    }
                }
            } else {
                if (result != null) {
                    for (int i = 0; i < result.size(); i++) {
                        adapter.insertItem(1, result.get(i));
                        // A native ad load is requested at i = 0, 6, 12 and so on once items holds
                        // at least six entries; for a 13-item page that is up to three requests.
                        if (i % 6 == 0 && items.size() >= 6) {
                            loadNativeAds();
                        }
                    }
                    // An empty page marks the end of the list. noMoreItems stops onLoadMore from
                    // requesting more pages, and allLoaded is set on the adapter.
                    if (result.size() == 0) {
                        noMoreItems = true;
                        if (adapter != null) {
                            adapter.allLoaded = true;
                        }
                    }
                } else {
                    // A null result also marks the adapter as fully loaded but leaves noMoreItems
                    // false.
                    if (adapter != null) {
                        adapter.allLoaded = true;
                    }
                }
            }
            // One full refresh runs after all inserts; any exception in this method is printed and
            // swallowed.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLastRowBound(long topMaxId, boolean isScrollingUp) {
    }

    @Override
    public void onLoadMore(long bottomMinId, boolean isScrollingDown) {
        // The adapter supplies bottomMinId, which becomes the paging value for loadPage. Any
        // exception here is dropped without logging.
        try {
            if (isScrollingDown) {
                adapter.notifyDataSetChanged();
            }
            if (!noMoreItems) {
                loadPage(bottomMinId);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Picks the request type with the same precedence as onCreate. A search sends type 3 with
     * categoryName, and a nonzero smsCategory sends type 0 with that id. Otherwise categoryId is
     * sent with type 1. Each call replaces loader, and results come back through onResult.
     */
    public void loadPage(long topMaxId) {
        try {
            Log.e("E", "Top Max Id " + topMaxId);
            if (isSearch) {
                loader = new ServerRequest(this, topMaxId, categoryId, 3, categoryName);
                loader.callback = this;
                loader.send();
            } else if (smsCategory != 0) {
                loader = new ServerRequest(this, topMaxId, smsCategory, 0, null);
                loader.callback = this;
                loader.send();
            } else {
                loader = new ServerRequest(this, topMaxId, categoryId, 1, null);
                loader.callback = this;
                loader.send();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a native ad loader from the advance_native_sms unit id, attaches the native listener,
     * the ad listener and default options, then sends one request. A RemoteException at any attach
     * step is only logged, and the build continues.
     */
    public final void loadNativeAds() {
        try {
            String adUnitId = getString(R.string.advance_native_sms);
            Objects.requireNonNull(this, "context cannot be null");
            // Ad loader builder with native ad, ad listener and ad options, then one request
            Nga loaderBuilder = Gga.a.c_4.a(this, adUnitId, new re());
            CategoryNativeAdLoadedListener unifiedAdListener = new CategoryNativeAdLoadedListener(this);
            try {
                loaderBuilder.a(new wb(unifiedAdListener));
            } catch (RemoteException e) {
                Yg.logWarning("Failed to add google native ad listener", e);
            }
            CategoryAdListener adListener = new CategoryAdListener(this);
            try {
                loaderBuilder.b(new gga(adListener));
            } catch (RemoteException e) {
                Yg.logWarning("Failed to set AdListener.", e);
            }
            c.c.b.c.a.b.c_2 adOptions = new c.c.b.c.a.b.c_2.a_2().a();
            try {
                loaderBuilder.a(new ea(adOptions));
            } catch (RemoteException e) {
                Yg.logWarning("Failed to specify native ad options", e);
            }
            c.c.b.c.a.c_2 adLoader;
            try {
                // If the build fails, adLoader stays null and the next call throws. The outer
                // catch prints it, so no request is sent.
                adLoader = new c.c.b.c.a.c_2(this, loaderBuilder.Za());
            } catch (RemoteException e) {
                Yg.logError("Failed to build AdLoader.", e);
                adLoader = null;
            }
            adLoader.a(new d_2.a_2().a());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);
        toolbar.setTitleTextColor(Color.WHITE);

        // Intent extras: name is the title and the search text, while isSearch and smscategory
        // choose the request type.
        categoryName = getIntent().getStringExtra("name");
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        smsCategory = getIntent().getIntExtra("smscategory", 0);
        if (categoryName != null) {
            getSupportActionBar().setTitle(categoryName);
        } else {
            getSupportActionBar().setTitle(R.string.app_name);
        }


        new ItemClickListener(this, null);


        recyclerView = findViewById(R.id.categoryRyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        categoryId = getIntent().getIntExtra("CategoryId", 0);

        loadingText = findViewById(R.id.loadingTextView);
        progressBar = findViewById(R.id.progressBar);

        // The adapter shares items, and its listener is set to this activity so the onLoadMore and
        // onLastRowBound calls arrive here.
        adapter = new MessageAdapter(items, this, 2, false, recyclerView);
        adapter.listener = this;

        recyclerView.setAdapter(adapter);


        // The first page is requested with paging value 0 only when a network is available.
        // Otherwise the loading views are hidden and a long toast is shown instead.
        if (ApplicationLoader.isNetworkAvailable()) {
            if (isSearch) {
                loader = new ServerRequest(this, 0, categoryId, 3, categoryName);

            } else {
                if (smsCategory != 0) {
                    loader = new ServerRequest(this, 0, smsCategory, 0, null);

                } else {
                    loader = new ServerRequest(this, 0, categoryId, 1, null);

                }
            }
            loader.callback = this;
            loader.send();
            progressBar.setVisibility(View.VISIBLE);
            // Tints the indeterminate spinner red with MULTIPLY.
            progressBar.getIndeterminateDrawable().setColorFilter(
                    Color.RED, PorterDuff.Mode.MULTIPLY);
        } else {
            progressBar.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
            Toast.makeText(this, "आपका इन्टरनेट कनेक्शन चेक कीजिये", Toast.LENGTH_LONG).show();
        }


        adContainer = findViewById(R.id.adView);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.onlineBanner));
        adContainer.addView(adView);
        d_2 adRequest = new d_2.a_2().a();
        DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(getWindowManager().
                getDefaultDisplay());
        float widthPixels = metrics.widthPixels;
        float density = metrics.density;

        // Converts the screen width from pixels to dp for the banner size: 1080 px at density 3.0
        // gives 360.
        int adWidth = (int) (widthPixels / density);
        e_2 adSize = e_2.a(this, adWidth);


        adView.setAdSize(adSize);
        adView.a(adRequest);


    }

    @Override
    public void onBackPressed() {
        // The interstitial is attempted only while adShown is false, and the activity finishes
        // whether or not it was shown. showInterstitialAd may only request a load instead.
        if (!ApplicationLoader.adShown) {
            ApplicationLoader.showInterstitialAd();
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up button, is handled like back and reported as
        // consumed.
        if (!ApplicationLoader.adShown) {
            ApplicationLoader.showInterstitialAd();
        }
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        // The banner is forwarded each lifecycle step: before super in onDestroy and onPause, and
        // after super in onResume.
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.c();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }


    /**
     * Opens FullMessageActivity for the tapped row, passing the message text, id, position and the
     * table name Messages.
     */
    public class ItemClickListener implements View.OnClickListener {

        public ItemClickListener(Context context, CategoryAdListener listener) {
            this.context = context;
        }

        public final Context context;

        @SuppressWarnings("WeakerAccess")
        @Override
        public void onClick(View v) {

            // getChildAdapterPosition maps the clicked view to its index in items.
            int itemPosition = CategoryActivity.getRecyclerView(CategoryActivity.this).getChildAdapterPosition(v);
            Message msg;
            Intent intent;


            // Rows at multiples of 6 are skipped, except position 0, which the second branch
            // opens. For example, positions 5 and 7 open, while 6 and 12 do nothing.
            if (itemPosition < CategoryActivity.getItems(CategoryActivity.this).size() && itemPosition % 6 != 0) {
                msg = (Message) CategoryActivity.getItems(CategoryActivity.this).get(itemPosition);
                Log.e("E", "Home screen clieck position " + itemPosition);

                intent = new Intent(context, FullMessageActivity.class);
                intent.putExtra("msg", msg.text);
                intent.putExtra("msgid", msg.id);
                intent.putExtra("position", itemPosition);
                intent.putExtra("tablename", "Messages");
                context.startActivity(intent);
            } else if (itemPosition == 0) {
                msg = (Message) CategoryActivity.getItems(CategoryActivity.this).get(itemPosition);
                Log.e("E", "Home screen clieck position " + itemPosition);

                intent = new Intent(context, FullMessageActivity.class);
                intent.putExtra("msg", msg.text);
                intent.putExtra("msgid", msg.id);
                intent.putExtra("position", itemPosition);
                intent.putExtra("tablename", "Messages");
                context.startActivity(intent);
            }

        }
    }
}
