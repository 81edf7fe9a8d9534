/* Stand-in for the ad SDK: the listener told when initialisation is done. */
package c.c.b.c.a.e;

public interface c_2 {
    void a(b_2 status);
}
