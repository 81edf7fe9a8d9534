/* Stand-in for the component library: the user-agent publisher. */
package c.c.c.l;

public interface f_2 {
    /** The user-agent string. */
    String a();
}
