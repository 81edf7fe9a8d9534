package app.image.load;

import android.graphics.Bitmap;

/**
 * The format an image is stored in on disk.
 */
public enum ImageFormat {
    JPEG(Bitmap.CompressFormat.JPEG),
    PNG(Bitmap.CompressFormat.PNG),
    WEBP(Bitmap.CompressFormat.WEBP);

    public final Bitmap.CompressFormat compressFormat;

    ImageFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
    }

    /**
     * The format of a downloaded image by its mime type; JPEG for any other.
     */
    public static ImageFormat of(String mimeType) {
        return "image/png".equals(mimeType) ? PNG : "image/webp".equals(mimeType) ? WEBP : JPEG;
    }
}
