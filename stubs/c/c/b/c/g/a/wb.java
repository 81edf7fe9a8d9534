/* Stand-in for the ad SDK: wraps the native ad loaded listener. */
package c.c.b.c.g.a;

import c.c.b.c.a.b.j;

public class wb {
    public final j.a_2 a;

    public wb(j.a_2 listener) {
        this.a = listener;
    }
}
