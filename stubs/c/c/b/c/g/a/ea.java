/* Stand-in for the ad SDK: wraps the native ad options. */
package c.c.b.c.g.a;

import c.c.b.c.a.b.c_2;

public class ea {
    public ea(c_2 options) {
    }
}
