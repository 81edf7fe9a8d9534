/*
 * Drives the category message screen under Robolectric against the local ApiStandIn server,
 * opening it for category 3. The tests check the list the screen fills, its paging, the copy and
 * share buttons of text rows, the save and share buttons of picture rows, and when the read-more
 * label shows. setUp starts the server before the activity is built, since start() also points the
 * app's request classes at the server's URL. Each test then works on the activity's adapter
 * through the find, row and shared helpers.
 */
package com.ellara.newmarathidpstatus.TopicCategory;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.Await;
import app.category.StatusAdapter;
import app.category.StatusItem;

import com.ellara.newmarathidpstatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import standin.api.ApiStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryMessageActivityTest {
    CategoryMessageActivity activity;
    StatusAdapter adapter;

    @Before
    public void setUp() throws Exception {
        app.FileProviders.forgetFolders();
        ApiStandIn.start();
        // Extra "category" 3 is a text category in ApiStandIn, which holds 25 messages for it with
        // ids n * 100 + 3, every fourth (403, 803, ...) a picture, served 20 to a page with the
        // highest id first.
        activity = Robolectric.buildActivity(CategoryMessageActivity.class, new Intent().putExtra("category", 3)).setup().get();
        adapter = activity.adapter;
        Await.until(() -> adapter.getItemCount() > 0);
    }

    /**
     * Gives the index of the first item whose imageUrl is set (picture true) or unset. The loop
     * has no bound, so it runs past the end of items if no such item is loaded, and the bare calls
     * in the first test thus check that both kinds are present.
     */
    int find(boolean picture) {
        int i = 0;
        while ((adapter.items.get(i).imageUrl != null) != picture) i++;
        return i;
    }

    /**
     * Scrolls to the row and lets the main looper run for a second so the RecyclerView lays out
     * and binds it; otherwise findViewHolderForAdapterPosition gives null for a row that is off
     * screen.
     */
    View row(int pos) {
        activity.recyclerView.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.recyclerView.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Each call takes one started activity off the queue and expects it to be a chooser, whose
     * EXTRA_INTENT is the intent actually being shared, so calls must follow their clicks one by
     * one.
     */
    Intent shared(View row, int button) {
        row.findViewById(button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void listsTextAndPicturesOfTheCategoryAndLoadsNextPage() {
        int first = adapter.getItemCount();
        assertTrue(adapter.items.stream().allMatch(it -> it.categoryId == 3));
        find(true);
        find(false);
        // The test expects that binding the last loaded row brings in the next page; with 20 of 25
        // messages loaded, that is position 19, and the next page holds the other 5.
        row(first - 1);
        Await.until(() -> adapter.getItemCount() > first);
        // A count of distinct messageId values equal to the item count means the second page was
        // appended without repeating any item of the first.
        assertEquals(adapter.getItemCount(), adapter.items.stream().mapToLong(it -> it.messageId).distinct().count());
    }

    @Test
    public void textRowCopiesAndShares() {
        StatusItem item = adapter.items.get(find(false));
        View row = row(find(false));
        row.findViewById(R.id.msgCopyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // startsWith, since the copied or shared text may carry more after the message text.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(item.text));
        assertEquals("com.whatsapp", shared(row, R.id.msgWhatsAppButton).getPackage());
        assertTrue(shared(row, R.id.msgShareButton).getStringExtra(Intent.EXTRA_TEXT).startsWith(item.text));
    }

    @Test
    public void pictureRowSavesAndShares() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View row = row(find(true));
        // The buttons are expected to act only once a picture shows, so the test waits for the
        // image view to get a drawable.
        Await.until(() -> ((android.widget.ImageView) row.findViewById(R.id.pictureImageView)).getDrawable() != null);
        assertEquals("com.whatsapp", shared(row, R.id.whatsAppImageButton).getPackage());
        assertTrue(shared(row, R.id.shareImageButton).hasExtra(Intent.EXTRA_STREAM));
        row.findViewById(R.id.saveImageButton).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name));
        assertEquals(1, folder.list().length);
        // tapped while no picture shows: nothing is sent or saved
        ((android.widget.ImageView) row.findViewById(R.id.pictureImageView)).setImageDrawable(null);
        for (int button : new int[]{R.id.whatsAppImageButton, R.id.shareImageButton, R.id.saveImageButton}) {
            row.findViewById(button).performClick();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, folder.list().length);
    }

    @Test
    public void readMoreShowsForLongTextsOnly() {
        // One text has 2 lines and the other 11. Each is inserted at index 0, so the 11-line text
        // ends at row 0, where read-more must show, and the 2-line text ends at row 1, where it
        // must not.
        for (String text : new String[]{"1\n2", "1\n2\n3\n4\n5\n6\n7\n8\n9\n10\n11"}) {
            StatusItem item = new StatusItem();
            item.text = text;
            adapter.items.add(0, item);
        }
        adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.readMoreTextView).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.readMoreTextView).getVisibility());
    }
}
