/* Stand-in for the ad SDK: the ad listener that the app extends. */
package c.c.b.c.a;

public abstract class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }

    public void d() {
    }
}
