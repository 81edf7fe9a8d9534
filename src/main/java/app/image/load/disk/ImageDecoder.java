/*
 * Produces a bitmap sized for a CacheKey's spec. decode reads the disk-cached file when allowed
 * and present, and reports it to the ProcessCallback. Otherwise it downloads to a side file,
 * decodes that, and passes the result to an ImageWriteTask with decodeCallback, so a successful
 * download is never reported to the ProcessCallback here. Each failure path ends in one
 * onProcessed call with null.
 */
package app.image.load.disk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import app.image.load.DecodeCallbacks;
import app.image.load.HttpClient;
import app.image.load.ImageFormat;
import app.image.load.ImageLoadSpec;
import app.image.load.LoadSource;
import app.image.load.ProcessCallbacks;

/**
 * Decodes an image at its spec's size, from the disk cache or else downloaded; a downloaded one
 * is written to disk (ImageWriteTask) before decodeCallback is told of it.
 */
public class ImageDecoder {

    public final DiskCache diskCache;
    public final HttpClient client;
    public final Executor executor;
    public final DecodeCallbacks.DecodeCallback decodeCallback;

    public ImageDecoder(DiskCache diskCache, HttpClient client, Executor executor,
                        DecodeCallbacks.DecodeCallback decodeCallback) {
        this.diskCache = diskCache;
        this.client = client;
        this.executor = executor;
        this.decodeCallback = decodeCallback;
    }

    public void decode(CacheKey key, boolean useDisk, ProcessCallbacks.ProcessCallback callback) {
        File file = diskCache.getFile(key);
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            if (useDisk && file.exists()) {
                // Touched so that the cache trims the least recently used files first.
                file.setLastModified(System.currentTimeMillis());
                Bitmap bitmap = decodeFile(file, key.spec, options);
                callback.onProcessed(key, bitmap != null ? new ImageResource(bitmap, LoadSource.DISK) : null);
                return;
            }
            // A side file is used so that a partial download never passes the exists check above
            // as a cached image.
            File temp = new File(file.getPath() + ".tmp");
            // HttpClient throws connect and read failures unchecked, and the RuntimeException
            // branch catches them.
            HttpClient.HttpResponse response = client.execute(key.url);
            // Any other status skips the copy and the side file and ends in a null result.
            if (response.getCode() == 200) {
                try (InputStream in = response.getStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                Bitmap bitmap = decodeFile(temp, key.spec, options);
                if (bitmap != null) {
                    // outMimeType was filled by decodeFile's bounds pass, so image/png picks PNG
                    // and an unknown type picks JPEG.
                    executor.execute(new ImageWriteTask(diskCache, key, temp, key.spec,
                            ImageFormat.of(options.outMimeType), new ImageResource(bitmap, LoadSource.NETWORK),
                            decodeCallback));
                    return;
                }
                temp.delete();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        callback.onProcessed(key, null);
    }

    /**
     * Decodes at the smallest power-of-two sample still covering the spec, then scales the whole
     * image to fit within the spec's width and height, keeping its shape.
     */
    private static Bitmap decodeFile(File file, ImageLoadSpec spec, BitmapFactory.Options options) {
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample while one more halving still covers both spec sides. For 2000x1500
        // against 400x300 it goes 1, 2, 4 and stops, since 2000/8 = 250 < 400.
        while (options.outWidth / (options.inSampleSize * 2) >= spec.width
                && options.outHeight / (options.inSampleSize * 2) >= spec.height) {
            options.inSampleSize *= 2;
        }
        options.inPreferredConfig = spec.pixelConfig;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        // The 500x375 result scales by min(0.8, 0.8) to 400x300. A 200x100 image gets min(2, 3) =
        // 2 and is enlarged to 400x200, so smaller images grow to fit.
        float scale = Math.min((float) spec.width / bitmap.getWidth(), (float) spec.height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
