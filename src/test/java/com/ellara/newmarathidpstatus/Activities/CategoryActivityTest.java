/*
 * Tests CategoryActivity in the three modes its intent extras select: smscategory with a name,
 * CategoryId, and isSearch with a name. pageToEnd and label are public static helpers that
 * LiveSmsFragmentTest also uses. listed opens the activity and pages until noMoreItems, then
 * checks the first row's label. It also checks that binding a row near the end starts no new
 * request, and it returns the message count. Other tests cover starting offline and opening,
 * copying and sharing a full message.
 */
package com.ellara.newmarathidpstatus.Activities;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.Await;
import app.model.Message;
import app.request.ServerRequest;
import com.ellara.newmarathidpstatus.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.api.ApiStandIn;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Before
    public void setUp() {
        ApiStandIn.start();
    }

    static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class);
    }

    /** Scrolls near the end until a page comes back empty; returns the messages listed. */
    public static ArrayList<Message> pageToEnd(ArrayList<Object> items, RecyclerView list, BooleanSupplier end) {
        // Scrolling to eight rows before the end triggers the next page: with 22 rows the list
        // scrolls to 14. Waiting for either growth or end keeps an empty last page from hanging
        // the loop.
        Await.until(() -> items.size() > 0);
        while (!end.getAsBoolean()) {
            int size = items.size();
            list.scrollToPosition(size - 8);
            Await.until(() -> items.size() > size || end.getAsBoolean());
        }
        ArrayList<Message> messages = new ArrayList<>();
        for (Object o : items) {
            // items holds plain Objects, and only Message entries are counted and returned.
            if (o instanceof Message) {
                messages.add((Message) o);
            }
        }
        HashSet<Long> ids = new HashSet<>();
        // HashSet.add returns false on a repeat, so an id listed twice across pages fails the
        // test.
        messages.forEach(m -> assertTrue(ids.add(m.id)));
        return messages;
    }

    static RecyclerView.ViewHolder bind(RecyclerView list, int row) {
        // Scrolling first makes the list lay out the row, so a holder can appear for it.
        list.scrollToPosition(row);
        Await.until(() -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row);
    }

    public static String label(RecyclerView list, int row) {
        TextView view = bind(list, row).itemView.findViewById(R.id.catMsgButton);
        return view.getText().toString();
    }

    static int listed(Intent intent, int labelRes) {
        CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        int count = pageToEnd(a.items, a.recyclerView, () -> a.noMoreItems).size();
        assertEquals("#" + a.getString(labelRes), label(a.recyclerView, 0));
        // binding the row near the end again asks for nothing more
        ServerRequest last = a.loader;
        bind(a.recyclerView, a.items.size() - 8);
        assertSame(last, a.loader);
        return count;
    }

    @Test
    public void smsCategoryListsAllPages() {
        assertEquals(22, listed(intent().putExtra("smscategory", 16).putExtra("name", "स्टेटस"), R.string.status));
    }

    @Test
    public void subCategoryListsAllPages() {
        assertEquals(21, listed(intent().putExtra("CategoryId", 5), R.string.jokes));
    }

    @Test
    public void searchListsMatches() {
        assertEquals(14, listed(intent().putExtra("isSearch", true).putExtra("name", "जीवन"), R.string.jokes));
    }

    @Test
    public void offlineShowsToastAndSendsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the activity must show its connection toast and never create a
        // loader.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class, intent().putExtra("smscategory", 3)).setup().get();
        assertEquals("आपका इन्टरनेट कनेक्शन चेक कीजिये", ShadowToast.getTextOfLatestToast());
        assertNull(a.loader);
    }

    @Test
    public void rowOpensFullMessageWhichCopiesAndShares() {
        CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class, intent().putExtra("smscategory", 16)).setup().get();
        Await.until(() -> a.items.size() > 1);
        // label is called here only to bind row 1 so it has a holder to click.
        label(a.recyclerView, 1);
        a.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        String text = ((Message) a.items.get(1)).text;
        assertEquals(FullMessageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(text, open.getStringExtra("msg"));
        // "pos" carries the adapter position that was tapped.
        assertEquals(1, open.getIntExtra("pos", -1));
        // tapped while the list updates: no position, nothing opens
        View row = a.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        a.recyclerView.getAdapter().notifyDataSetChanged();
        row.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());

        FullMessageActivity full = Robolectric.buildActivity(FullMessageActivity.class, open).setup().get();
        // Copy and both share buttons send the text followed by ApplicationLoader.footerText.
        String shared = text + ApplicationLoader.footerText;
        full.findViewById(R.id.msgCopyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) full.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shared, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        full.findViewById(R.id.msgWhatsAppButton).performClick();
        // The started intent wraps the real send intent in EXTRA_INTENT, so the package and text
        // are read from that inner intent.
        Intent whatsApp = shadowOf(full).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(shared, whatsApp.getStringExtra(Intent.EXTRA_TEXT));
        full.findViewById(R.id.msgShareButton).performClick();
        Intent share = shadowOf(full).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(shared, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
