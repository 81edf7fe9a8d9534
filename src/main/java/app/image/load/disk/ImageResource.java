package app.image.load.disk;

import android.graphics.Bitmap;

import app.image.load.LoadSource;

/**
 * A decoded image and where it was loaded from.
 */
public class ImageResource {

    public final Bitmap bitmap;
    public final LoadSource source;

    public ImageResource(Bitmap bitmap, LoadSource source) {
        this.bitmap = bitmap;
        this.source = source;
    }
}
