/*
 * Tests VideoListFragment hosted in a plain FragmentActivity. items is a static list on
 * VideoListFragment, so setUp clears it and then adds the fragment with commitNow, which creates
 * its views at once. setUp then waits for the first page. The tests cover ad rows at every sixth
 * position, the load-more button, pull-to-refresh, and the row click that opens VideoPlayActivity.
 */
package app.video;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.Await;
import app.ad.AdViewHolder;

import com.ellara.newmarathidpstatus.VideoFragment.VideoPlayActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.api.ApiStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {
    FragmentActivity activity;
    VideoListFragment fragment;
    /**
     * This holds the fragment's static list itself, so every change the fragment makes is seen
     * here.
     */
    List<Object> items = VideoListFragment.items;

    @Before
    public void setUp() {
        ApiStandIn.start();
        // The list is static, so without clearing it, rows left by an earlier test would add to
        // the counts asserted below.
        items.clear();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new VideoListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // the banner stand-in is a bare View, which would take the whole height
        Await.until(() -> items.size() > 0);
    }

    long id(int i) {
        // This is only valid at positions holding a VideoItem; an ad position would throw
        // ClassCastException.
        return ((VideoItem) items.get(i)).id;
    }

    @Test
    public void listsVideosWithAdRows() {
        // 20 videos, newest first, with an ad at 6, 12 and 18
        assertEquals(23, items.size());
        // The ids run from 24 at position 0 down to 5 at position 22: 20 videos plus 3 ads make 23
        // rows.
        assertEquals(24, id(0));
        assertEquals(5, id(22));
        for (int i = 0; i < items.size(); i++) {
            // A row is an ad exactly when its position is a positive multiple of 6, for example 6,
            // 12 and 18 here.
            assertEquals(i > 0 && i % 6 == 0, items.get(i) instanceof UnifiedNativeAd);
        }
        assertEquals(23, fragment.adapter.getItemCount());
        assertEquals(View.GONE, fragment.progressView.getVisibility());
        fragment.recyclerView.scrollToPosition(6);
        // Scrolling makes the list bind position 6, and that row must use the ad holder type.
        Await.until(() -> fragment.recyclerView.findViewHolderForAdapterPosition(6) instanceof AdViewHolder);
    }

    @Test
    public void loadMoreThenRefresh() throws Exception {
        fragment.recyclerView.scrollToPosition(22);
        // The loading button shows only once the last row, position 22, has been reached.
        Await.until(() -> fragment.loadingButton.getVisibility() == View.VISIBLE);
        fragment.loadingButton.performClick();
        Await.until(() -> items.size() > 23);
        // The next page adds ids 4 down to 1 plus an ad at position 24 (a multiple of 6): 23 + 5 =
        // 28 rows, with id 4 at 23 and id 1 at 27.
        assertEquals(28, items.size());
        assertEquals(4, id(23));
        assertTrue(items.get(24) instanceof UnifiedNativeAd);
        assertEquals(1, id(27));
        assertEquals(View.GONE, fragment.loadingButton.getVisibility());

        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and onRefresh is called as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swipeRefresh)).onRefresh();
        // Refresh empties the list at once, and the reload then brings back the same first page.
        assertTrue(items.isEmpty());
        Await.until(() -> items.size() > 0);
        assertEquals(23, items.size());
        assertEquals(24, id(0));
    }

    @Test
    public void rowOpensPlayerWithItsUrl() {
        Await.until(() -> fragment.recyclerView.findViewHolderForAdapterPosition(1) != null);
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(((VideoItem) items.get(1)).url, intent.getStringExtra("videoUrl"));
        // Row 1 holds id 23 because row 0 holds id 24, so its URL ends in /video/23.mp4.
        assertTrue(intent.getStringExtra("videoUrl").endsWith("/video/23.mp4"));
        // tapped while the list updates: no position, nothing opens
        View row = fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        fragment.adapter.notifyDataSetChanged();
        row.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
