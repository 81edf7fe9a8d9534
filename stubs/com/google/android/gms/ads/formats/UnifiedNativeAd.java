/* Stand-in for the ad SDK: a native ad (also c.c.b.c.a.b.j); this one is blank. */
package com.google.android.gms.ads.formats;

import c.c.b.c.a.b.j;

public class UnifiedNativeAd implements j {

    /** Advertiser. */
    public String a() {
        return null;
    }

    /** Body. */
    public String b() {
        return "";
    }

    /** Call to action. */
    public String c() {
        return "";
    }

    /** Headline. */
    public String d() {
        return "";
    }

    /** Price. */
    public String e() {
        return null;
    }

    /** Star rating. */
    public Double f() {
        return null;
    }

    /** Store. */
    public String g() {
        return null;
    }
}
