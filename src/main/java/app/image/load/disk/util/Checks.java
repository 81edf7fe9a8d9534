/*
 * Static helpers for argument null checks and for parsing a long with a fallback.
 */
package app.image.load.disk.util;

import android.graphics.RectF;

public final class Checks {

    // Scratch rect for drawing on the main thread.
    public static final RectF tempRect = new RectF();

    private Checks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static long parseLongOrDefault(String value, long defaultValue) {
        try {
            // Long.parseLong throws NumberFormatException for null, non-numeric or out-of-range
            // text, so "abc" yields defaultValue.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
