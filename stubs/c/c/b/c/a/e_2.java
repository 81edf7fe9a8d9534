/* Stand-in for the ad SDK: a banner size. */
package c.c.b.c.a;

import android.content.Context;

public class e_2 {

    /**
     * The adaptive banner size for a width in dp.
     */
    public static e_2 a(Context context, int width) {
        return new e_2();
    }
}
