package app.image.load.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;

import c.c.b.c.g.a.Yg;
import app.image.load.LoadSource;
import app.image.load.disk.util.Checks;

/**
 * Custom drawable that can animate an optional fade in for the wrapped BitmapDrawable
 */
public class FadeInBitmapDrawable extends BitmapDrawable implements FadingDrawable {
    public final LoadSource loadedFrom;
    public long startTime;

    /**
     * Creates a new Drawable from the specified Bitmap.
     *
     * @param bitmap Bitmap to use with this drawable.
     * @param loadedFrom LoadSource to load image From.
     * @param animate flag for image animation.
     */
    public FadeInBitmapDrawable(Bitmap bitmap, final LoadSource loadedFrom, final boolean animate) {
        super(bitmap);

        Checks.checkNotNull(bitmap, "bitmap");

        this.loadedFrom = loadedFrom;
        // A startTime of 0 means no fade. isFading() and draw() both treat 0 as finished.
        startTime = animate ? SystemClock.uptimeMillis() : 0;
    }

    @Override
    public boolean isFading() {
        return startTime > 0;
    }

    @Override
    public void draw(Canvas canvas) {
        // The fade lasts 200 ms and alpha rises linearly; for example, 50 ms gives 0.25 and alpha
        // 63.
        float normalized = (SystemClock.uptimeMillis() - startTime) / 200.0f;
        if (normalized >= 1.0f) {
            super.draw(canvas);

            // Only the first draw after the fade requests one more frame. Later draws see
            // startTime 0.
            if (startTime > 0) {
                invalidateSelf();
            }

            startTime = 0;
        } else {
            final int partialAlpha = (int) (normalized * 255);
            setAlpha(partialAlpha);
            super.draw(canvas);
            // Reset to opaque so the drawable does not stay at the last partial alpha.
            setAlpha(255);

            // Keep the animation running
            invalidateSelf();
        }

        if (Yg.debug) {
            final Rect bounds = getBounds();
            Yg.drawLoadSource(canvas, loadedFrom, bounds.width(), bounds.height());
        }
    }
}
