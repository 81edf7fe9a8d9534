/*
 * Tests HashTagActivity, which lists text pieces for the tagid extra. open builds the activity and
 * drains the main looper so its posted work has run. pullUntilReordered, also used by
 * MainActivityTest, fires the refresh listener until the list order changes. It then checks that
 * the same pieces remain and that refreshing has stopped. The other tests cover blank pieces, the
 * default tag and each row's copy, share and open actions.
 */
package com.ellara.newmarathidpstatus.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellara.newmarathidpstatus.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HashTagActivityTest {
    /**
     * Every listed piece ends with this suffix, and MainActivityTest checks for it too.
     */
    static final String FLOWERS = "\n🌹🍂🌼🌷🌾🌺🌿🍁";

    static HashTagActivity open(Intent intent) {
        HashTagActivity activity = Robolectric.buildActivity(HashTagActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Pulls to refresh through the registered listener until the order changes. */
    static void pullUntilReordered(SwipeRefreshLayout layout, List<String> list) throws Exception {
        // The listener is private in SwipeRefreshLayout, so it is reached by reflection and called
        // as a pull would call it.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        List<String> before = new ArrayList<>(list);
        // A shuffle can leave the order unchanged by chance, so refresh is retried up to 30 times;
        // the loop stops as soon as the list differs from the copy.
        for (int i = 0; i < 30 && before.equals(list); i++) {
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        }
        assertNotEquals(before, list);
        // Together, containsAll and equal size show the same pieces were rearranged rather than
        // replaced.
        assertTrue(list.containsAll(before) && list.size() == before.size());
        // The listener must turn off the refreshing indicator itself once it has reshuffled.
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void listsTheTagFileWithoutBlankPieces() {
        // prem.txt ends with ";;;": a blank last piece
        HashTagActivity activity = open(new Intent().putExtra("tagid", 2));
        // Only three rows are listed, so the empty piece after the last separators is dropped.
        assertEquals(3, activity.adapter.getItemCount());
        assertTrue(activity.tags.contains("प्रेम म्हणजे एकमेकांची काळजी." + FLOWERS));
    }

    @Test
    public void withoutTagidShowsTagOne() {
        // Without a tagid extra the activity falls back to tag 1.
        HashTagActivity activity = open(new Intent());
        assertEquals(3, activity.adapter.getItemCount());
        assertTrue(activity.tags.contains("स्वतःवर विश्वास ठेवा." + FLOWERS));
    }

    @Test
    public void refreshReshuffles() throws Exception {
        HashTagActivity activity = open(new Intent().putExtra("tagid", 12));
        pullUntilReordered(activity.swipeRefresh, activity.tags);
    }

    @Test
    public void rowButtonsActOnTheRowText() {
        HashTagActivity activity = open(new Intent().putExtra("tagid", 4));
        // open has already drained the looper, so row 1 has a holder.
        View row = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        String text = activity.tags.get(1);
        String sent = text + ApplicationLoader.footerText;

        row.findViewById(R.id.msgCopyButton).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(sent, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.msgWhatsAppButton).performClick();
        Intent whatsApp = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(sent, whatsApp.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.msgShareButton).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The plain share intent has no package, so the user picks the target, unlike the intent
        // from msgWhatsAppButton.
        assertNull(share.getPackage());
        assertEquals(sent, share.getStringExtra(Intent.EXTRA_TEXT));

        row.performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullMessageActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(text, full.getStringExtra("msg"));
        assertEquals(1, full.getIntExtra("pos", -1));
        // tapped while the list updates: no position, nothing opens
        activity.adapter.notifyDataSetChanged();
        // The row has no adapter position after notifyDataSetChanged, so the click starts nothing.
        row.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
