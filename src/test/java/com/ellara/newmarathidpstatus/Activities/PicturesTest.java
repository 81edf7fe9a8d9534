/*
 * Tests picture lists: the photos tab of MainActivity and CategoryImageList for a category id. It
 * covers paging and the send, share and save actions on a row and in ZoomActivity. setUp keeps the
 * base returned by ApiStandIn.start() for building expected picture URLs and grants write
 * permission. toEnd binds every row so that paging triggers, and firstRow waits until row 0 shows
 * its bitmap. checkActions and sent check the wrapped send intents and the saved file.
 */
package com.ellara.newmarathidpstatus.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.Await;
import app.adapter.ImageAdapter.ImageViewHolder;
import app.model.ImageEntry;
import app.status.core.fragments.PhotosFragment;
import com.ellara.newmarathidpstatus.R;
import com.ellara.newmarathidpstatus.zoom.ZoomActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import standin.api.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
    /**
     * Expected picture URLs are this base followed by "img/", the id and ".png", for example base
     * + "img/2104.png".
     */
    String base;

    @Before
    public void setUp() throws Exception {
        app.FileProviders.forgetFolders();
        base = ApiStandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static CategoryImageList open(int category) {
        return Robolectric.buildActivity(CategoryImageList.class, new Intent().putExtra("CategoryId", category)).setup().get();
    }

    /** Binds every row, as scrolling to the end would. */
    static boolean toEnd(RecyclerView list) {
        // A 480 by 90000 layout is tall enough to bind every row as scrolling to the end would. It
        // returns true so it can sit inside an Await condition and run again on each poll.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(90000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 90000);
        return true;
    }

    @Test
    public void photosTabShowsPicturesAndLoadsTheNextPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhotosFragment photos = (PhotosFragment) ((MainActivity.TabPagerAdapter) main.viewPager.getAdapter()).getItem(1);
        Await.until(() -> photos.items.size() >= 20);
        assertEquals(base + "img/2104.png", ((ImageEntry) photos.items.get(0)).url);
        // The first page gives at least 20 pictures, the newest being 2104. Binding the last rows
        // requests the next page, which brings the count to at least 40.
        Await.until(() -> toEnd(photos.recyclerView) && photos.items.size() >= 40);
    }

    @Test
    public void categoryPagesUntilAnEmptyPage() {
        CategoryImageList list = open(8);
        // allLoaded becomes true once a page comes back empty, which ends the paging.
        Await.until(() -> toEnd(list.recyclerView) && list.allLoaded);
        // 25 pictures, 825 down to 801
        assertEquals(base + "img/801.png", ((ImageEntry) list.items.get(list.items.size() - 1)).url);
    }

    /** The first row, once its picture shows. */
    static ImageViewHolder firstRow(CategoryImageList list) {
        Await.until(() -> toEnd(list.recyclerView) && list.recyclerView.findViewHolderForAdapterPosition(0) != null);
        ImageViewHolder row = (ImageViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0);
        // The row shows a BitmapDrawable only after its picture has loaded, and the action buttons
        // depend on that.
        Await.until(() -> row.imageView.getDrawable() instanceof BitmapDrawable);
        return row;
    }

    @Test
    public void rowAndZoomSendShareAndSaveThePicture() throws Exception {
        CategoryImageList list = open(9);
        ImageViewHolder row = firstRow(list);
        // The same three checks run on the row and then in ZoomActivity, which is opened with the
        // row's url extra.
        checkActions(list, row.whatsAppButton, row.shareButton, row.saveButton);

        row.itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(((ImageEntry) list.items.get(0)).url, intent.getStringExtra("url"));
        ZoomActivity zoom = Robolectric.buildActivity(ZoomActivity.class, intent).setup().get();
        Await.until(() -> zoom.imageView.getDrawable() instanceof BitmapDrawable);
        checkActions(zoom, zoom.findViewById(R.id.firstOptionButton), zoom.findViewById(R.id.secondOptionButton),
                zoom.findViewById(R.id.thirdOptionButton));
    }

    @Test
    public void rowButtonsWaitForThePictureAndSaveForThePermission() {
        CategoryImageList list = open(9);
        ImageViewHolder row = firstRow(list);
        Drawable picture = row.imageView.getDrawable();
        // tapped while no picture shows yet: nothing is sent or saved
        row.imageView.setImageDrawable(null);
        row.whatsAppButton.performClick();
        row.shareButton.performClick();
        row.saveButton.performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        // With write permission denied, save shows no toast.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row.imageView.setImageDrawable(picture);
        row.saveButton.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveKeepsEveryEarlierPicture() throws Exception {
        CategoryImageList list = open(9);
        ImageViewHolder row = firstRow(list);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), list.getString(R.string.app_name));
        folder.mkdirs();
        // Image-0.jpg to Image-9999.jpg already exist, so the save must add a 10001st file rather
        // than overwrite any of them.
        for (int i = 0; i < 10000; i++) {
            new File(folder, "Image-" + i + ".jpg").createNewFile();
        }
        row.saveButton.performClick();
        assertEquals(10001, folder.list().length);
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast());
    }

    static void checkActions(Activity activity, View whatsApp, View share, View save) throws Exception {
        whatsApp.performClick();
        assertEquals("com.whatsapp", sent(activity).getPackage());
        share.performClick();
        assertNull(sent(activity).getPackage());
        // Resetting means getSavedPaths holds only the file that this save scanned.
        ShadowMediaScannerConnection.reset();
        save.performClick();
        File file = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name)), file.getParentFile());
        // In a JPEG the second byte is 0xD8, completing the FF D8 start-of-image marker, so this
        // checks the saved file is a JPEG.
        assertEquals((byte) 0xD8, Files.readAllBytes(file.toPath())[1]);
    }

    static Intent sent(Activity activity) {
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Both send intents carry a content URI stream, and their text is footerText alone.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals(ApplicationLoader.footerText, send.getStringExtra(Intent.EXTRA_TEXT));
        return send;
    }
}
