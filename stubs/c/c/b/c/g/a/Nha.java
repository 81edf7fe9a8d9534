/* Stand-in for the ad SDK: its initialisation, which reports done at once. */
package c.c.b.c.g.a;

import android.content.Context;

import c.c.b.c.a.e.b_2;
import c.c.b.c.a.e.c_2;

public class Nha {
    private static final Nha instance = new Nha();

    public static Nha b() {
        return instance;
    }

    public void a(Context context, String appId, c_2 listener) {
        listener.a(new b_2());
    }
}
