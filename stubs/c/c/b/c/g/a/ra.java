/* Stand-in for the ad SDK: a native ad image. */
package c.c.b.c.g.a;

import android.graphics.drawable.Drawable;

public class ra {
    public Drawable b;
}
