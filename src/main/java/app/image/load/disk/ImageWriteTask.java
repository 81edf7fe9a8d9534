/*
 * Wraps one disk write of an image as a Runnable. The constructor captures everything writeImage
 * takes: the cache, the key, the target file, the load spec, the image format, the resource and
 * the callback. When run, it passes them to the cache on whichever thread runs it. It never calls
 * the callback itself and only hands it on.
 */
package app.image.load.disk;

import java.io.File;

import app.image.load.DecodeCallbacks;
import app.image.load.ImageFormat;
import app.image.load.ImageLoadSpec;

public class ImageWriteTask implements Runnable {

    public final DiskCache cache;
    public final CacheKey key;
    public final File file;
    public final ImageLoadSpec spec;
    public final ImageFormat imageFormat;
    public final ImageResource resource;
    public final DecodeCallbacks.DecodeCallback callback;

    public ImageWriteTask(DiskCache cache, CacheKey key, File file,
                          ImageLoadSpec spec, ImageFormat imageFormat, ImageResource resource,
                          DecodeCallbacks.DecodeCallback callback) {
        this.cache = cache;
        this.key = key;
        this.file = file;
        this.spec = spec;
        this.imageFormat = imageFormat;
        this.resource = resource;
        this.callback = callback;
    }

    @Override
    public void run() {
        cache.writeImage(key, file, spec, imageFormat, resource, callback);
    }

}
