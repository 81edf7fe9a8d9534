package app.util;

import android.util.DisplayMetrics;
import android.view.Display;

public class DisplayUtils {

    /**
     * The metrics of the given display, for sizing the adaptive banner.
     */
    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
