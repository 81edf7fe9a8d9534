/* Stand-in for the component library: a factory that builds a component from the container. */
package c.c.c.b;

public interface j {
    Object a(f_2 container);
}
