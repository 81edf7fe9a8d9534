/*
 * Checks the first tab of MainActivity, a LiveSmsFragment. After ApiStandIn.start(), the test
 * pages the fragment's list to its end with CategoryActivityTest.pageToEnd. It then checks the
 * message count, the newest id and the first row's label. Last, it taps the first row's copy
 * button and reads the clipboard.
 */
package app.status.core.fragments;

import android.content.ClipboardManager;
import android.content.Context;

import app.model.Message;
import com.ellara.newmarathidpstatus.Activities.ApplicationLoader;
import com.ellara.newmarathidpstatus.Activities.CategoryActivityTest;
import com.ellara.newmarathidpstatus.Activities.MainActivity;
import com.ellara.newmarathidpstatus.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.api.ApiStandIn;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LiveSmsFragmentTest {

    @Test
    public void liveTabListsEveryCategoryNewestFirstAndCopies() {
        ApiStandIn.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is read from index 0 of the pager adapter's fragments list, so this relies
        // on the live tab being first.
        LiveSmsFragment live = (LiveSmsFragment) ((MainActivity.TabPagerAdapter) main.viewPager.getAdapter()).fragments.get(0);
        // pageToEnd also asserts that no id repeats across pages, so the 112 below counts distinct
        // messages.
        ArrayList<Message> messages = CategoryActivityTest.pageToEnd(live.items, live.recyclerView, () -> live.noMoreItems);
        // all text messages of categories 1, 2, 3, 4, 5, 6 and 16, the newest (2503) first
        assertEquals(112, messages.size());
        assertEquals(2503, messages.get(0).id);
        assertEquals("#" + main.getString(R.string.shayari), CategoryActivityTest.label(live.recyclerView, 0));

        live.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msgCopyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the message text followed by ApplicationLoader.footerText on the clipboard,
        // the same suffix the other copy and share tests expect.
        assertEquals(messages.get(0).text + ApplicationLoader.footerText, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
