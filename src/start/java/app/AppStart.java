/*
 * Launches the manifest's launcher activity under Robolectric, then visits each tab of its
 * ViewPager in order and prints one text line per visible list row. Between tabs the main looper
 * is run so that answers to the page's requests get shown. Each page's view comes from the
 * FragmentPagerAdapter item for that tab. Its first RecyclerView is found depth-first, and
 * describe flattens each row into pieces separated by " | ".
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.theartofdev.fastimageloader.target.TargetImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.api.ApiStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in Robolectric as Android would (the application class, then the
 * launcher activity that the manifest names), against the API stand-in on this machine, and
 * prints what the screen shows: the tab titles, then the rows of each tab.
 * Run it with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before the activity is built so the app's first requests find the server
        // running. The returned base address is printed.
        System.out.println("API stand-in at " + ApiStandIn.start());
        // The activity class is read from the manifest's launch intent instead of being named
        // here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the tabs and
        // pager exist once it returns.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        TabLayout tabs = activity.findViewById(com.ellara.newmarathidpstatus.R.id.tabs);
        ViewPager pager = activity.findViewById(com.ellara.newmarathidpstatus.R.id.viewpager);
        StringBuilder titles = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(" [").append(tabs.getTabAt(i).getText()).append(']');
        }
        System.out.println(titles);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Passing false switches tabs without the scroll animation. settle() then gives that
            // page's requests about 2 seconds, 40 rounds of 50 ms, to answer.
            pager.setCurrentItem(i, false);
            settle();
            System.out.println("== " + tabs.getTabAt(i).getText());
            // A pager without an adapter, or a fragment with no view yet, gives null here, and
            // that tab is skipped below.
            View page = pager.getAdapter() == null ? null
                    : ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            RecyclerView list = page == null ? null : findList(page);
            if (list == null) {
                continue;
            }
            // Only rows the RecyclerView has laid out are its children, so rows beyond the
            // laid-out area are not printed.
            for (int r = 0; r < list.getChildCount(); r++) {
                StringBuilder row = new StringBuilder();
                describe(list.getChildAt(r), row);
                System.out.println("  " + row.toString().trim());
            }
        }
    }

    /** Lets the requests that a page sends come back and be shown. */
    private static void settle() throws InterruptedException {
        // Each round runs everything posted to the main looper and then sleeps. This lets answers
        // arriving on other threads be posted and shown in a later round.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Depth-first search in child order. Returns the first RecyclerView found, or null if there is
     * none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void describe(View view, StringBuilder out) {
        // Views that are invisible or gone are skipped along with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each row prints on one line. A TextView with empty text
            // adds nothing.
            out.append(((TextView) view).getText().toString().replace('\n', ' ')).append(" | ");
        } else if (view instanceof TargetImageView && ((TargetImageView) view).getUrl() != null) {
            // A picture is printed by its URL, as "[picture <url>] | ".
            out.append("[picture ").append(((TargetImageView) view).getUrl()).append("] | ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
