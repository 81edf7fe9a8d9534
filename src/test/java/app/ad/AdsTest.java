/*
 * Checks three behaviours in running screens. Pressing the message copy button twice shows the
 * interstitial. Category lists place native ads at positions 6, 12 and 18 and hide the assets an
 * ad lacks. Saving a picture first requests write permission and saves only once it is granted.
 * The last two tests start ApiStandIn before building the screen, and Await.until runs the main
 * looper until the served content is shown.
 */
package app.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.Await;
import app.adapter.ImageAdapter;
import com.ellara.newmarathidpstatus.Activities.ApplicationLoader;
import com.ellara.newmarathidpstatus.Activities.CategoryActivity;
import com.ellara.newmarathidpstatus.Activities.CategoryImageList;
import com.ellara.newmarathidpstatus.Activities.HashTagActivity;
import com.ellara.newmarathidpstatus.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import standin.api.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void everySecondCopyShowsTheInterstitial() {
        HashTagActivity activity = Robolectric.buildActivity(HashTagActivity.class).setup().get();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // relies on setup() having bound row 0 without waiting.
        View copy = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msgCopyButton);
        copy.performClick();
        assertFalse(ApplicationLoader.adShown);
        copy.performClick();
        assertTrue(ApplicationLoader.adShown);
        // closing it loads the next one
        assertTrue(ApplicationLoader.interstitialAd.a());
    }

    @Test
    public void nativeAdsLandAtMultiplesOfSixWithMissingAssetsHidden() {
        ApiStandIn.start();
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class,
                new Intent().putExtra("smscategory", 3)).setup().get();
        // Waits for at least 23 items, enough to hold positions 6, 12 and 18. The assertion then
        // requires ads at exactly those indexes and nowhere else.
        Await.until(() -> activity.items.size() >= 23);
        ArrayList<Integer> ads = new ArrayList<>();
        for (int i = 0; i < activity.items.size(); i++) {
            if (activity.items.get(i) instanceof UnifiedNativeAd) {
                ads.add(i);
            }
        }
        assertEquals(Arrays.asList(6, 12, 18), ads);

        RecyclerView list = activity.recyclerView;
        // Scrolling first lets position 6 be laid out and bound, since the ViewHolder lookup gives
        // null for rows that are not laid out.
        list.scrollToPosition(6);
        Await.until(() -> list.findViewHolderForAdapterPosition(6) != null);
        UnifiedNativeAdView ad = ((AdViewHolder) list.findViewHolderForAdapterPosition(6)).adView;
        assertEquals(View.VISIBLE, ad.getHeadlineView().getVisibility());
        // The assets must be INVISIBLE rather than GONE, so they still keep their space in the ad
        // layout.
        for (View asset : new View[]{ad.getIconView(), ad.getPriceView(), ad.getStoreView(),
                ad.getStarRatingView(), ad.getAdvertiserView()}) {
            assertEquals(View.INVISIBLE, asset.getVisibility());
        }
    }

    @Test
    public void saveAsksForWritePermissionAndSavesOnlyWhenGranted() {
        ApiStandIn.start();
        CategoryImageList activity = Robolectric.buildActivity(CategoryImageList.class,
                new Intent().putExtra("CategoryId", 9)).setup().get();
        RecyclerView list = activity.recyclerView;
        Await.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        ImageAdapter.ImageViewHolder row = (ImageAdapter.ImageViewHolder) list.findViewHolderForAdapterPosition(0);
        // Waiting for the bitmap means a missing save below comes from the denied permission, not
        // from a picture still loading.
        Await.until(() -> row.imageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // Clears paths recorded by earlier scans, so the counts below see only this test's saves.
        ShadowMediaScannerConnection.reset();

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row.saveButton.performClick();
        // The denied press must request the permission with code 123 and pass no file to the media
        // scanner.
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After the grant, the same button must pass exactly one file to the media scanner.
        row.saveButton.performClick();
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
    }
}
