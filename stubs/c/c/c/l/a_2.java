/* Stand-in for the component library: a library version, its name a and version b. */
package c.c.c.l;

public class a_2 implements e_2 {
    public final String a;
    public final String b;

    public a_2(String name, String version) {
        this.a = name;
        this.b = version;
    }
}
