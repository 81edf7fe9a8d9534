/*
 * Tests MainActivity: the seven tabs with their titles and icons, and that each page gets a view
 * once selected. It also covers the three buttons of the back dialog, the read-storage permission
 * request with code 111 (made directly or after a rationale dialog), and the status tab's list and
 * refresh. click presses a button on the latest AlertDialog and then drains the looper so the work
 * its handler posts has run.
 */
package com.ellara.newmarathidpstatus.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.status.StatusFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.api.ApiStandIn;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    @Before
    public void setUp() {
        ApiStandIn.start();
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<Fragment> pages(MainActivity activity) {
        return ((MainActivity.TabPagerAdapter) activity.viewPager.getAdapter()).fragments;
    }

    static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void showsSevenTabsWithTitlesAndIconsAndEachPageOpens() {
        MainActivity activity = start();
        // ApplicationLoader.interstitialAd.a() is already true right after the activity is set up.
        assertTrue(ApplicationLoader.interstitialAd.a());
        String[] titles = {"लाइव्ह", "फोटो", "डीपी", "व्हिडीओ", "स्टेटस", "मेसेज", "ट्रेंड"};
        assertEquals(7, activity.tabLayout.getTabCount());
        for (int i = 0; i < 7; i++) {
            TabLayout.Tab tab = activity.tabLayout.getTabAt(i);
            assertEquals(titles[i], tab.getText().toString());
            // getCreatedFromResId gives the resource the tab icon was built from, which must match
            // tabIcons at the same index.
            assertEquals(activity.tabIcons[i], shadowOf(tab.getIcon()).getCreatedFromResId());
            tab.select();
            idle();
            // A page's view exists only after its tab is selected and the looper drained, so a
            // non-null view shows the page was created.
            assertNotNull(pages(activity).get(i).getView());
        }
    }

    @Test
    public void backDialogRateNoAndYes() {
        MainActivity activity = start();
        activity.onBackPressed();
        // The back dialog is shown again before each button: neutral opens a VIEW intent to the
        // store host, negative keeps the activity, and positive finishes it.
        click(DialogInterface.BUTTON_NEUTRAL);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("play.google.com", rate.getData().getHost());

        activity.onBackPressed();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void readPermissionIsRequestedWith111() {
        ShadowActivity.PermissionsRequest request = shadowOf(start()).getLastRequestedPermission();
        assertEquals(111, request.requestCode);
        assertArrayEquals(new String[]{READ}, request.requestedPermissions);
    }

    @Test
    public void afterARefusalTheRationaleDialogLeadsToTheRequest() {
        // When a rationale should be shown, the activity first shows a dialog instead of
        // requesting code 111 at once. Before that, the last request is either absent or uses
        // another code.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        MainActivity activity = start();
        ShadowActivity.PermissionsRequest before = shadowOf(activity).getLastRequestedPermission();
        assertTrue(before == null || before.requestCode != 111);
        click(DialogInterface.BUTTON_POSITIVE);
        // The rationale dialog's positive button then makes the request with code 111.
        assertEquals(111, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void statusTabListsNewdataAndRefreshReshuffles() throws Exception {
        MainActivity activity = start();
        activity.tabLayout.getTabAt(4).select();
        idle();
        StatusFragment status = (StatusFragment) pages(activity).get(4);
        assertEquals(4, status.adapter.getItemCount());
        assertTrue(status.messages.contains("हसत राहा, आनंद वाटत राहा." + HashTagActivityTest.FLOWERS));
        status.messages.forEach(m -> assertTrue(m.endsWith(HashTagActivityTest.FLOWERS)));
        // The status tab reuses pullUntilReordered, so its refresh must reshuffle the same
        // messages list the adapter shows.
        HashTagActivityTest.pullUntilReordered(status.swipeRefresh, status.messages);
    }
}
