/* Stand-in for the component library: a library version. */
package c.c.c.l;

public interface e_2 {
}
