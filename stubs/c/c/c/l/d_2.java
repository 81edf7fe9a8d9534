/* Stand-in for the component library: the global library-version registrar; register by adding to b(). */
package c.c.c.l;

import java.util.LinkedHashSet;
import java.util.Set;

public class d_2 {
    private static final d_2 instance = new d_2();
    private final Set<e_2> versions = new LinkedHashSet<>();

    public static d_2 a() {
        return instance;
    }

    /** The versions registered here. */
    public Set<e_2> b() {
        return versions;
    }
}
