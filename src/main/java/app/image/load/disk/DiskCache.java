package app.image.load.disk;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import app.image.load.DecodeCallbacks;
import app.image.load.ImageFormat;
import app.image.load.ImageLoadSpec;

/**
 * Images at their spec's size, one file per CacheKey, in the app's cache dir.
 */
public class DiskCache {

    public static final long MAX_SIZE = 50L * 1024 * 1024;

    public final File dir;

    public DiskCache(Context context) {
        dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
    }

    public File getFile(CacheKey key) {
        return new File(dir, key.name);
    }

    /**
     * Stores the decoded image in the spec's format (UNCHANGE: the downloaded one's), deletes the
     * downloaded file and then tells the callback.
     */
    public void writeImage(CacheKey key, File file, ImageLoadSpec spec, ImageFormat imageFormat,
                           ImageResource resource, DecodeCallbacks.DecodeCallback callback) {
        ImageFormat format = spec.format == ImageLoadSpec.OutputFormat.UNCHANGE
                ? imageFormat : ImageFormat.valueOf(spec.format.name());
        File target = getFile(key);
        try (OutputStream out = new FileOutputStream(target)) {
            resource.bitmap.compress(format.compressFormat, 90, out);
        } catch (IOException e) {
            target.delete();
        }
        file.delete();
        callback.onDecoded(key, resource);
    }

    /**
     * Deletes the oldest files until the cache fits in MAX_SIZE.
     */
    public void clear() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new FileAgeComparator(this));
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        for (int i = 0; i < files.length && size > MAX_SIZE; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }
}
