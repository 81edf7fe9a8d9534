/* Stand-in for the ad SDK: the interstitial ad. A load succeeds at once; showing it closes it again. */
package c.c.b.c.a;

import android.content.Context;

public class h_2 {
    private boolean loaded;
    private b_2 listener;

    public h_2(Context context) {
    }

    /** The ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void a(d_2 request) {
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Whether a load is under way. */
    public boolean b() {
        return false;
    }

    /** Shows the ad, which is then reported closed. */
    public void c() {
        loaded = false;
        listener.a();
    }
}
