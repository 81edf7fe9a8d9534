package app.image.load.disk;

import java.util.UUID;

import app.image.load.ImageLoadSpec;

/**
 * An url loaded by a spec; name keys it in the memory cache and names its file on disk.
 */
public class CacheKey {

    public final String url;
    public final ImageLoadSpec spec;
    public final String name;

    public CacheKey(String url, ImageLoadSpec spec) {
        this.url = url;
        this.spec = spec;
        this.name = spec.key + "_" + UUID.nameUUIDFromBytes(url.getBytes());
    }
}
