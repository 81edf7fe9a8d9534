/*
 * Drives the messages tab (index 5) and the trends tab (index 6) of MainActivity. The helpers
 * select a tab and drain the main looper so the pager attaches its fragment. They bind a row after
 * letting a simulated second of looper time pass, and pop the next started activity while checking
 * its class. The messages test clicks every tag button in the first row and then a category row.
 * The trends test clicks a row's category label.
 */
package app.status.core.messages;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.Await;
import app.category.CategoryAdapter;
import app.category.CategoryModel;
import app.category.StatusItem;

import com.ellara.newmarathidpstatus.Activities.HashTagActivity;
import com.ellara.newmarathidpstatus.Activities.MainActivity;
import com.ellara.newmarathidpstatus.R;
import com.ellara.newmarathidpstatus.TopicCategory.CategoryMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.api.ApiStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicTabsTest {
    MainActivity activity;

    @Before
    public void setUp() {
        ApiStandIn.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Setting the current item only queues work, so idling the main looper lets the pager create
     * and attach the fragment before it is read from the adapter's list.
     */
    Object tab(int i) {
        activity.viewPager.setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        return ((MainActivity.TabPagerAdapter) activity.viewPager.getAdapter()).fragments.get(i);
    }

    static View row(RecyclerView rv, int pos) {
        // idleFor advances the looper clock by one second, so delayed posts run too and the row
        // has a bound holder when it is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    Intent next(Class<?> c) {
        // getNextStartedActivity takes the intent off the queue, so each call checks the activity
        // started since the previous call.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void messagesTabShowsTagsAndCategoriesWithIcons() {
        MessageFragment f = (MessageFragment) tab(5);
        // Index 0 of categories lines up with the tag row at adapter position 0, which has no
        // icon, so only entries after it must carry an iconUrl.
        Await.until(() -> f.categories.size() > 3 && f.categories.stream().skip(1).allMatch(c -> c.iconUrl != null));
        // the buttons in the order of the tag ids of HashTagActivity's files
        int[] buttons = {R.id.button_marathijokes, R.id.button_lovestatus, R.id.button_tomane, R.id.button_goodmorning,
                R.id.button_goodnight, R.id.button_shubhetya, R.id.button_rajestatus, R.id.button_suvichar,
                R.id.button_life, R.id.button_mhani, R.id.button_kavita, R.id.button_rainjokes};
        View tags = row(f.recyclerView, 0);
        for (int i = 0; i < buttons.length; i++) {
            tags.findViewById(buttons[i]).performClick();
            // Button i in this array must open HashTagActivity with tagid i + 1: the first gives 1
            // and the twelfth gives 12.
            assertEquals(i + 1, next(HashTagActivity.class).getIntExtra("tagid", 0));
        }

        // Index 2 of categories is compared with the holder at adapter position 2, so the list and
        // the adapter share positions.
        CategoryModel category = f.categories.get(2);
        CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) f.recyclerView.findViewHolderForAdapterPosition(2);
        assertEquals(category.iconUrl, holder.iconImage.getUrl());
        holder.itemView.performClick();
        // One click both toasts the category name and opens CategoryMessageActivity with the
        // category id in the "category" extra.
        assertEquals(category.name, ShadowToast.getTextOfLatestToast());
        assertEquals(category.id, next(CategoryMessageActivity.class).getIntExtra("category", -1));
        // tapped while the list updates: no position, nothing opens
        shadowOf(activity).clearNextStartedActivities();
        // After notifyDataSetChanged the holder has no valid adapter position until the next
        // layout, and the click handler must then open nothing.
        f.recyclerView.getAdapter().notifyDataSetChanged();
        holder.itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void trendsTabListsSeveralCategoriesAndLabelOpensOne() {
        TrendsFragment f = (TrendsFragment) tab(6);
        // The test waits until rows span more than one categoryId, so the label on row 1 is
        // checked against a real per-row category.
        Await.until(() -> f.adapter.items.stream().map(it -> it.categoryId).distinct().count() > 1);
        StatusItem item = f.adapter.items.get(1);
        row(f.recyclerView, 1).findViewById(R.id.catMsgButton).performClick();
        assertEquals(item.categoryId, next(CategoryMessageActivity.class).getIntExtra("category", -1));
    }
}
