/* Stand-in for the ad SDK: the native ad the loader hands on; blank, with no icon. */
package c.c.b.c.g.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class pb extends UnifiedNativeAd {
    /** The icon. */
    public ra c_4;
}
