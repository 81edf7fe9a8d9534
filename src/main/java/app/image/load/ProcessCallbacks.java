package app.image.load;

import app.image.load.disk.CacheKey;
import app.image.load.disk.ImageResource;

/**
 * Holder for the nested ProcessCallback type, told of an image read from disk, or of null when a
 * load failed.
 */
public interface ProcessCallbacks {   interface ProcessCallback {
    void onProcessed(CacheKey key, ImageResource resource);
}
}
