/* Stand-in for the component library: the component container, handed in by the caller. */
package c.c.c.b;

import java.util.Set;

public interface f_2 {
    /** All components of the given type. */
    <T> Set<T> d(Class<T> type);
}
