package app.image.load;

import app.image.load.disk.CacheKey;
import app.image.load.disk.ImageResource;

/**
 * Holder for the nested DecodeCallback type, told of a downloaded image once it is on disk.
 */
public interface DecodeCallbacks {  interface DecodeCallback {
    void onDecoded(CacheKey key, ImageResource resource);
}
}
