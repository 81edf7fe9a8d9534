/* Stand-in for the ad SDK: the initialisation status. */
package c.c.b.c.a.e;

public class b_2 {
}
