/* Stand-in for the ad SDK: an ad listener type (no members called). */
package c.b.a.a.b;

public interface d_2 {
}
