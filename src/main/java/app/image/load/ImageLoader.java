package app.image.load;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.theartofdev.fastimageloader.target.TargetImageView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.image.load.cache.ImageCache;
import app.image.load.disk.CacheClearTask;
import app.image.load.disk.CacheKey;
import app.image.load.disk.CacheLoadTask;
import app.image.load.disk.DiskCache;
import app.image.load.disk.ImageDecoder;
import app.image.load.disk.ImageResource;
import app.image.load.disk.UrlConnectionClient;
import app.image.load.drawable.FadeInBitmapDrawable;
import app.image.load.drawable.RoundedBitmapDrawable;
import c.c.b.c.g.a.Yg;

/**
 * Loads images into TargetImageViews by registered spec: from the memory cache, else on the
 * loader's threads from the disk cache or the network.
 */
public final class ImageLoader implements ProcessCallbacks.ProcessCallback, DecodeCallbacks.DecodeCallback {

    private static final String TAG = "ImageLoader";
    // The small spec holds the category icons, which are shown round.
    private static final String ROUND_SPEC = "ImageSpec_Small";

    static final Map<String, ImageLoadSpec> specs = new HashMap<>();
    private static ImageLoader instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private final ImageDecoder decoder;
    // By CacheKey name; only the main thread reads and writes these.
    private final Map<String, LoadState> states = new HashMap<>();
    private final Map<TargetImageView, String> targets = new WeakHashMap<>();
    private ImageCache cache = new ImageCache();
    private boolean logging;

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
        DiskCache diskCache = new DiskCache(this.context);
        decoder = new ImageDecoder(diskCache, new UrlConnectionClient(), executor, this);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new CacheClearTask(diskCache));
    }

    public static ImageLoader with(Context context) {
        instance = new ImageLoader(context);
        return instance;
    }

    public ImageLoader setCache(ImageCache cache) {
        this.cache = cache;
        return this;
    }

    public ImageLoader setDebug(boolean debug) {
        Yg.debug = debug;
        return this;
    }

    public ImageLoader setThreads(int threads) {
        // The pool starts at one thread, so the maximum is raised before the core.
        executor.setMaximumPoolSize(threads);
        executor.setCorePoolSize(threads);
        return this;
    }

    public ImageLoader setLogging(boolean logging) {
        this.logging = logging;
        return this;
    }

    public static ImageSpec getSpec(String key) {
        return new ImageSpec(instance.context, key);
    }

    /**
     * Shows the image of url by the spec registered under specKey in target: at once from memory,
     * else once it is read or downloaded; the target keeps what it shows until then, and for good
     * when url is null.
     */
    public static void load(TargetImageView target, String url, String specKey) {
        if (url == null) {
            instance.targets.remove(target);
            return;
        }
        instance.request(target, new CacheKey(url, specs.get(specKey)));
    }

    private void request(TargetImageView target, CacheKey key) {
        ImageResource resource = cache.get(key.name);
        if (resource != null) {
            targets.remove(target);
            target.setImageDrawable(drawable(key, resource, LoadSource.MEMORY));
            return;
        }
        targets.put(target, key.name);
        if (states.get(key.name) != LoadState.LOADING) {
            states.put(key.name, LoadState.LOADING);
            executor.execute(new CacheLoadTask(decoder, key, true, this));
        }
    }

    @Override
    public void onDecoded(CacheKey key, ImageResource resource) {
        onProcessed(key, resource);
    }

    /**
     * Runs on a loader thread; on the main thread the image goes into memory and into each target
     * still waiting for it. A failed load (null) leaves the targets as they are.
     */
    @Override
    public void onProcessed(final CacheKey key, final ImageResource resource) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LoadState state = resource != null ? LoadState.LOADED : LoadState.FAILED;
                states.put(key.name, state);
                if (logging) {
                    Log.d(TAG, key.url + " " + state + (resource != null ? " from " + resource.source : ""));
                }
                if (resource != null) {
                    cache.put(key.name, resource);
                }
                for (Iterator<Map.Entry<TargetImageView, String>> it = targets.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<TargetImageView, String> entry = it.next();
                    if (entry.getValue().equals(key.name)) {
                        if (resource != null) {
                            entry.getKey().setImageDrawable(drawable(key, resource, resource.source));
                        }
                        it.remove();
                    }
                }
            }
        });
    }

    private static Drawable drawable(CacheKey key, ImageResource resource, LoadSource source) {
        boolean animate = source != LoadSource.MEMORY;
        return ROUND_SPEC.equals(key.spec.key)
                ? new RoundedBitmapDrawable(resource.bitmap, source, animate)
                : new FadeInBitmapDrawable(resource.bitmap, source, animate);
    }
}
