/*
 * Bundles the settings for one image request: a key string, target width and height, output
 * format, bitmap pixel config and the service adapter. Every field is final and set once in the
 * constructor, and no argument is checked, so any of them may be null.
 */
package app.image.load;

import android.graphics.Bitmap;

public final class ImageLoadSpec {

    public final String key;
    public final int width;
    public final int height;
    public final OutputFormat format;
    public final Bitmap.Config pixelConfig;
    public final ImageServiceAdapter adapter;

    public ImageLoadSpec(String key, int width, int height, OutputFormat format,
                         Bitmap.Config pixelConfig, ImageServiceAdapter adapter) {
        this.key = key;
        this.width = width;
        this.height = height;
        this.format = format;
        this.pixelConfig = pixelConfig;
        this.adapter = adapter;
    }

    public enum OutputFormat {
        UNCHANGE,
        JPEG,
        PNG,
        WEBP
    }

    @Override
    public String toString() {
        // Builds a debug string whose labels use m-prefixed names rather than the actual field
        // names.
        return "ImageLoadSpec{" +
                "mKey='" + key + '\'' +
                ", mWidth=" + width +
                ", mHeight=" + height +
                ", mFormat=" + format +
                ", mPixelConfig=" + pixelConfig +
                ", mImageServiceAdapter=" + adapter +
                '}';
    }

   }
