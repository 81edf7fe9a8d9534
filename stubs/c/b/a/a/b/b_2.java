/* Stand-in for the ad SDK: an ad error listener type (no members called). */
package c.b.a.a.b;

public interface b_2 {
}
