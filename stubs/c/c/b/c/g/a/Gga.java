/* Stand-in for the ad SDK: the entry to the native ad loader builder (Gga.a.c_4.a(...)). */
package c.c.b.c.g.a;

import android.content.Context;

public class Gga {
    public static final Gga a = new Gga();
    public final Gga c_4 = this;

    /** A loader builder for an ad unit. */
    public Nga a(Context context, String adUnitId, re adapter) {
        return new Nga();
    }
}
