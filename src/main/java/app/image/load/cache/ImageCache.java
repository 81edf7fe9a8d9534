package app.image.load.cache;

import android.util.LruCache;

import app.image.load.disk.ImageResource;

/**
 * The memory cache: decoded images by CacheKey name, up to an eighth of the heap.
 */
public class ImageCache extends LruCache<String, ImageResource> {

    public ImageCache() {
        super((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    @Override
    protected int sizeOf(String key, ImageResource value) {
        return value.bitmap.getByteCount();
    }
}
