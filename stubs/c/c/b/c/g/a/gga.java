/* Stand-in for the ad SDK: wraps an ad listener. */
package c.c.b.c.g.a;

import c.c.b.c.a.b_2;

public class gga {
    public gga(b_2 listener) {
    }
}
