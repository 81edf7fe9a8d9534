/*
 * Collects a spec's pixel size and stores it under its key in ImageLoader's static spec table.
 * setSize must come before register, or both sides stay 0.
 */
package app.image.load;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Builds the ImageLoadSpec registered under a key.
 */
public class ImageSpec {

    private final Context context;
    private final String key;
    private int width;
    private int height;

    public ImageSpec(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public void setSize(int widthRes, int heightRes) {
        width = context.getResources().getDimensionPixelSize(widthRes);
        height = context.getResources().getDimensionPixelSize(heightRes);
    }

    public void register() {
        // A later register under the same key replaces the earlier spec.
        ImageLoader.specs.put(key, new ImageLoadSpec(key, width, height,
                ImageLoadSpec.OutputFormat.UNCHANGE, Bitmap.Config.ARGB_8888, null));
    }
}
