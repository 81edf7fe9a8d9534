/* Stand-in for the ad SDK: the mediation adapter handed to the loader builder. */
package c.c.b.c.g.a;

public class re {
}
