/*
 * Stand-in for the ad SDK: the native ad loader. Each load hands one blank ad to the listener
 * later, on the main thread, after the load call has returned.
 */
package c.c.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.c.g.a.Nga;
import c.c.b.c.g.a.pb;

public class c_2 {
    private final Nga builder;

    public c_2(Context context, Nga builder) {
        this.builder = builder;
    }

    /** Loads one ad. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> builder.listener.a.a(new pb()));
    }
}
