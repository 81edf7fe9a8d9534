package c.c.b.c.g.a;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.image.load.LoadSource;
import app.share.WritePermissionClickListener;

/**
 * The storage write-permission check, the image loader's debug overlay and logging.
 */
public class Yg {
    // When set, loaded images are marked with where they came from.
    public static boolean debug;

    /**
     * True when the write permission is granted. Otherwise it is asked for (a dialog first if a
     * rationale should be shown, else the request with code 123) and false is returned.
     */
    public static boolean checkWritePermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(true);
            builder.setTitle("Permission necessary");
            builder.setMessage("External storage permission is necessary");
            builder.setPositiveButton(android.R.string.yes, new WritePermissionClickListener(context));
            builder.create().show();
        } else {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        }
        return false;
    }

    /**
     * Marks the top-left corner: green from memory, blue from disk, red from the network.
     */
    public static void drawLoadSource(Canvas canvas, LoadSource source, int width, int height) {
        Paint paint = new Paint();
        paint.setColor(source == LoadSource.MEMORY ? Color.GREEN : source == LoadSource.DISK ? Color.BLUE : Color.RED);
        int size = Math.min(width, height) / 8;
        canvas.drawRect(0, 0, size, size, paint);
    }

    public static void logError(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void logWarning(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
