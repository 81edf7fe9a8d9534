/* Stand-in for the ad SDK: a native ad (the same ad as formats.UnifiedNativeAd), and its loaded listener. */
package c.c.b.c.a.b;

public interface j {

    interface a_2 {
        void a(j ad);
    }
}
