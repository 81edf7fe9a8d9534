/*
 * Application subclass that sets up process-wide state in onCreate. It stores itself in instance
 * and configures ImageLoader with a cache, three threads and two named image specs sized from
 * dimension resources. It then creates the interstitial object, requests its first load and
 * registers activity lifecycle callbacks. Its static helpers let activities check connectivity,
 * show the interstitial and see in adShown whether it has been shown.
 */
package com.ellara.newmarathidpstatus.Activities;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import c.c.b.c.a.d_2;
import c.c.b.c.a.h_2;
import app.image.load.ImageLoader;
import app.image.load.ImageSpec;
import app.image.load.cache.ImageCache;
import app.listeners.LifecycleCallbacks;
import app.listeners.LoaderAdListener;

import com.ellara.newmarathidpstatus.R;

public class ApplicationLoader extends Application {

    public static String footerText = "\n\nमराठी स्टेट्स  - http://link.example/app";
    /**
     * Set in onCreate; isNetworkAvailable dereferences it, so that method must not run before the
     * application is created.
     */
    public static ApplicationLoader instance;
    public static int sessionCount;
    /**
     * Set true after the interstitial is shown and reset only in onCreate.
     */
    public static boolean adShown;

    public static h_2 interstitialAd;


    private static final String TAG =
            ApplicationLoader.class.getSimpleName();

    public static void loadInterstitialAd() {
        try {
            // A load is requested only when both checks on the ad return false. If interstitialAd
            // is null, the exception is caught and printed.
            if (!interstitialAd.b() && !interstitialAd.a()) {
                d_2 adRequest = new d_2.a_2().a();
                interstitialAd.a(adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) instance.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * When interstitialAd.a() is true the ad is shown and adShown is set, which CategoryActivity
     * checks before trying again. Otherwise a load is requested. Returns adShown.
     */
    public static boolean showInterstitialAd() {
        try {
            if (interstitialAd != null && interstitialAd.a()) {
                interstitialAd.c();
                adShown = true;

            } else {
                loadInterstitialAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When a load was requested instead, the previous value of adShown is returned.
        return adShown;
    }

    public final h_2 createInterstitialAd() {
        // Also assigns the static field, so the reassignment in onCreate stores the same object.
        interstitialAd = new h_2(this);
        interstitialAd.a(getResources().getString(R.string.onlineFull));
        interstitialAd.a(new LoaderAdListener(this));
        return interstitialAd;
    }

    public final void registerLifecycleListener() {
        registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;


        ImageLoader.with(this)
                .setCache(new ImageCache()).setDebug(false)
                .setThreads(3)
                .setLogging(false);

        ImageSpec imageSpec = ImageLoader.getSpec("ImageSpec");
        imageSpec.setSize(R.dimen.imageWidth, R.dimen.image_height);
        imageSpec.register();

        ImageSpec smallImageSpec = ImageLoader.getSpec("ImageSpec_Small");
        smallImageSpec.setSize(R.dimen.image_small, R.dimen.image_small);
        smallImageSpec.register();
        adShown = false;

        // Creation must come first because loadInterstitialAd reads the static field.
        interstitialAd = createInterstitialAd();
        loadInterstitialAd();
        registerLifecycleListener();

    }

}
