/*
 * Draws a bitmap through a BitmapShader into a round rectangle whose corner radii are half the
 * bounds. The image therefore appears as an ellipse, or as a circle when the bounds are square,
 * scaled to cover the bounds and centred. setBounds computes the shader matrix. draw can fade the
 * image in over 200 ms by changing the paint's alpha and redrawing until the fade ends.
 */
package app.image.load.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import c.c.b.c.g.a.Yg;
import app.image.load.LoadSource;
import app.image.load.disk.util.Checks;

/**
 * Custom drawable that draws a bitmap as a rounded rectangle
 */
public class RoundedBitmapDrawable extends Drawable implements FadingDrawable {
    public final Paint paint;

    public final LoadSource loadedFrom;
    public final float bitmapWidth;
    public final float bitmapHeight;
    public final Matrix matrix = new Matrix();

    /**
     * These start at -1 so the first setBounds always differs from them and builds the shader
     * matrix.
     */
    public float scale = -1.0f;
    public int dx = -1;
    public int dy = -1;

    /**
     * Uptime in ms when the fade started; 0 means no fade is running.
     */
    public long startTime;

    /**
     * Creates a new RoundedBitmapDrawable from the specified Bitmap.
     *
     * @param bitmap Bitmap to use with this drawable.
     * @param loadedFrom LoadSource to load image From
     * @param animate flag for image animation.
     */
    public RoundedBitmapDrawable(final Bitmap bitmap, final LoadSource loadedFrom, final boolean animate) {
        Checks.checkNotNull(bitmap, "bitmap");

        this.loadedFrom = loadedFrom;

        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        paint = new Paint();
        paint.setAntiAlias(true);

        final BitmapShader shader = new BitmapShader(bitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setShader(shader);

        startTime = animate ? SystemClock.uptimeMillis() : 0;
    }

    @Override
    public boolean isFading() {
        return startTime > 0;
    }

    @Override
    public void draw(Canvas canvas) {
        // Fraction of the 200 ms fade that has elapsed. With startTime 0 the value is huge, so the
        // full-alpha branch runs. Example: 100 ms in gives 0.5 and alpha (int)(0.5 * 255) = 127.
        float normalized = (SystemClock.uptimeMillis() - startTime) / 200.0f;
        if (normalized >= 1.0f) {
            drawRoundedBitmap(canvas);
            // The first frame past 200 ms requests one more redraw and then clears startTime, so
            // later frames stop invalidating and isFading turns false.
            if (startTime > 0) {
                invalidateSelf();
            }

            startTime = 0;
        } else {
            final int partialAlpha = (int) (normalized * 255);
            // Alpha goes straight onto the paint because setAlpha below ignores its argument; it
            // is reset to 255 after drawing.
            paint.setAlpha(partialAlpha);
            drawRoundedBitmap(canvas);
            paint.setAlpha(255);

            // Keep the animation running
            invalidateSelf();
        }

        if (Yg.debug) {
            final Rect bounds = getBounds();
            Yg.drawLoadSource(canvas, loadedFrom, bounds.width(), bounds.height());
        }
    }

    public void drawRoundedBitmap(Canvas canvas) {
        final Rect bounds = getBounds();
        Checks.tempRect.set(0, 0, bounds.width(), bounds.height());

        canvas.drawRoundRect(Checks.tempRect, bounds.width() / 2, bounds.height() / 2, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Do nothing, handled internally
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);

        // Centre-crop fit: the larger ratio makes the bitmap cover both dimensions. Example: a
        // 100x200 bitmap in 200x200 bounds gives scale max(2, 1) = 2, a 200x400 image, dx 0 and dy
        // (200 - 400) / 2 = -100.
        final float scale = Math.max((right - left) / bitmapWidth, (bottom - top) / bitmapHeight);
        final int dx = (int) ((right - left - bitmapWidth * scale) / 2.0f);
        final int dy = (int) ((bottom - top - bitmapHeight * scale) / 2.0f);

        // The matrix is rebuilt only when scale moves by more than 0.01 or an offset changes.
        if (Math.abs(scale - this.scale) > 0.01 || dx != this.dx || dy != this.dy) {
            this.scale = scale;
            this.dx = dx;
            this.dy = dy;

            if (this.scale == 0.0f && this.dx == 0 && this.dy == 0) {
                paint.getShader().setLocalMatrix(null);
            } else {
                if (this.scale != 0.0f) {
                    // setScale replaces the previous matrix contents, and postTranslate applies
                    // the offset after scaling, so dx and dy are in bounds pixels.
                    matrix.setScale(this.scale, this.scale);
                }

                if (this.dx != 0 || this.dy != 0) {
                    matrix.postTranslate(this.dx, this.dy);
                }

                paint.getShader().setLocalMatrix(matrix);
            }
        }
    }

}
