/*
 * Exercises ImageLoader through TargetImageView. A picture is first loaded from the network, then
 * from disk once the memory cache is replaced, then from memory. A file placed straight into the
 * disk cache keeps its proportions. A failing URL leaves the placeholder in place, and the small
 * spec yields a rounded drawable. load() makes a fresh view with the shared placeholder and starts
 * a load. awaitPicture waits for the fade-in drawable and checks its bitmap has the "ImageSpec"
 * size.
 */
package app.image.load;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.theartofdev.fastimageloader.target.TargetImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.OutputStream;

import app.Await;
import app.image.load.cache.ImageCache;
import app.image.load.disk.CacheKey;
import app.image.load.disk.DiskCache;
import app.image.load.drawable.FadeInBitmapDrawable;
import app.image.load.drawable.RoundedBitmapDrawable;
import standin.api.ApiStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One shared instance, so assertSame can tell that a failed load left exactly this drawable in
     * place.
     */
    private final Drawable placeholder = new ColorDrawable(0xff808080);
    private String base;

    @Before
    public void setUp() {
        base = ApiStandIn.start();
    }

    private TargetImageView load(String url, String specKey) {
        TargetImageView view = new TargetImageView(context, null);
        view.setPlaceholder(placeholder);
        view.loadImage(url, specKey);
        return view;
    }

    private FadeInBitmapDrawable awaitPicture(TargetImageView view) {
        Await.until(() -> view.getDrawable() instanceof FadeInBitmapDrawable);
        FadeInBitmapDrawable drawable = (FadeInBitmapDrawable) view.getDrawable();
        ImageLoadSpec spec = ImageLoader.specs.get("ImageSpec");
        assertEquals(spec.width, drawable.getBitmap().getWidth());
        assertEquals(spec.height, drawable.getBitmap().getHeight());
        return drawable;
    }

    @Test
    public void loadsFromNetworkThenDiskThenMemory() {
        String url = base + "img/801.png";
        assertEquals(LoadSource.NETWORK, awaitPicture(load(url, "ImageSpec")).loadedFrom);

        // A new ImageCache starts with empty memory, so the second load of the same URL has to be
        // read from disk.
        ImageLoader.with(context).setCache(new ImageCache()).setThreads(2);
        assertEquals(LoadSource.DISK, awaitPicture(load(url, "ImageSpec")).loadedFrom);

        // Checked without waiting: a memory hit must put the drawable in place during loadImage
        // itself.
        TargetImageView again = load(url, "ImageSpec");
        assertEquals(LoadSource.MEMORY, ((FadeInBitmapDrawable) again.getDrawable()).loadedFrom);
        assertEquals(url, again.getUrl());
    }

    @Test
    public void pictureThatIsNotSquareComesBackWhole() throws Exception {
        String url = base + "img/tall.png";
        ImageLoadSpec spec = ImageLoader.specs.get("ImageSpec");
        // The file is written at the disk-cache path for this URL and spec before loading, so the
        // loader finds it on disk instead of fetching it.
        try (OutputStream out = new FileOutputStream(new DiskCache(context).getFile(new CacheKey(url, spec)))) {
            // 40 by 80 pixels, twice as tall as wide. The loaded result must take the spec height
            // and keep the 1:2 ratio; for example, a height of 200 would give a width of 100.
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TargetImageView view = load(url, "ImageSpec");
        Await.until(() -> view.getDrawable() instanceof FadeInBitmapDrawable);
        Bitmap bitmap = ((FadeInBitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(LoadSource.DISK, ((FadeInBitmapDrawable) view.getDrawable()).loadedFrom);
        assertEquals(spec.height, bitmap.getHeight());
        assertEquals(2 * bitmap.getWidth(), bitmap.getHeight());
    }

    @Test
    public void failingUrlLeavesPlaceholder() {
        // One thread: the failing load is done before the good one that follows it.
        ImageLoader.with(context);
        TargetImageView failing = load(base + "img/missing.png", "ImageSpec");
        awaitPicture(load(base + "img/802.png", "ImageSpec"));
        assertSame(placeholder, failing.getDrawable());
    }

    @Test
    public void smallSpecIsRound() {
        TargetImageView view = load(base + "img/3.png", "ImageSpec_Small");
        Await.until(() -> view.getDrawable() instanceof RoundedBitmapDrawable);
        // The three-argument assertEquals compares as doubles with a tolerance of 0, so
        // bitmapWidth must equal the small spec width exactly.
        assertEquals(ImageLoader.specs.get("ImageSpec_Small").width,
                ((RoundedBitmapDrawable) view.getDrawable()).bitmapWidth, 0);
    }
}
