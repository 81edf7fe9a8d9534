/*
 * Builds MainActivity with storage permissions granted, switches to the third tab, and lays out
 * its DpFragment list in a 480 by 20000 pixel area so every row exists as a view. The tests then
 * check headers, icons and the intent each row starts. row() finds a laid-out row by position.
 * icon() gives the resource id its left compound drawable was made from. click() returns the next
 * activity started after tapping a row.
 */
package app.status.core.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellara.newmarathidpstatus.Activities.AboutUs;
import com.ellara.newmarathidpstatus.Activities.ApplicationLoader;
import com.ellara.newmarathidpstatus.Activities.CategoryActivity;
import com.ellara.newmarathidpstatus.Activities.CategoryImageList;
import com.ellara.newmarathidpstatus.Activities.MainActivity;
import com.ellara.newmarathidpstatus.R;
import com.ellara.newmarathidpstatus.TopicCategory.CategoryMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.api.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class DpFragmentTest {
    MainActivity activity;
    RecyclerView list;

    @Before
    public void setUp() {
        ApiStandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.viewPager.setCurrentItem(2);
        // Runs pending main-thread work so the pager creates the tab 2 fragment before its list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        list = ((DpFragment) ((MainActivity.TabPagerAdapter) activity.viewPager.getAdapter()).getItem(2)).recyclerView;
        // An exact, very tall size lets the layout manager lay out every row, so
        // findViewByPosition can also return rows far down, such as 26.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
    }

    View row(int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    int icon(int position) {
        // Index 0 of getCompoundDrawables is the left drawable. This is only for entry rows,
        // because headers are not Buttons and the cast would fail.
        return shadowOf(((Button) row(position)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    Intent click(int position) {
        row(position).performClick();
        // getNextStartedActivity takes the intent off the queue, so it returns null when a click
        // started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsHeadersAndEntriesWithIcons() {
        // Rows 0, 7 and 22 are headers: plain TextViews showing their TITLES entry, not Buttons.
        for (int header : new int[]{0, 7, 22}) {
            assertFalse(row(header) instanceof Button);
            assertEquals(DpFragment.TITLES[header], ((TextView) row(header)).getText().toString());
        }
        assertEquals(R.drawable.dp_msg, icon(6));
        assertEquals(R.drawable.dp_image, icon(21));
        assertEquals(R.drawable.about_info, icon(23));
    }

    @Test
    public void eachKindOfEntryStartsItsScreenAndHeadersNothing() {
        Intent i = click(1);
        assertEquals(CategoryActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("smscategory", 0));
        assertEquals(activity.getString(R.string.jokes), i.getStringExtra("name"));
        i = click(5);
        assertEquals(CategoryMessageActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(4, i.getIntExtra("category", 0));
        i = click(13);
        assertEquals(CategoryImageList.class.getName(), i.getComponent().getClassName());
        assertEquals(13, i.getIntExtra("CategoryId", 0));
        assertEquals(DpFragment.TITLES[13], i.getStringExtra("title"));
        // Row 23 starts a chooser, so the share text is read from the intent wrapped in its
        // EXTRA_INTENT.
        Intent inner = click(23).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(inner.getStringExtra(Intent.EXTRA_TEXT).endsWith(ApplicationLoader.footerText));
        // Row 24 opens a web address whose host is play.google.com.
        assertEquals("play.google.com", click(24).getData().getHost());
        assertEquals(AboutUs.class.getName(), click(26).getComponent().getClassName());
        for (int header : new int[]{0, 7, 22}) {
            assertNull(click(header));
        }
        // tapped while the list updates: no position, nothing opens
        View entry = row(1);
        // No layout runs after this, so the old row view is clicked while the list is still
        // updating.
        list.getAdapter().notifyDataSetChanged();
        entry.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
