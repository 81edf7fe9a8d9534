package c.c.c.l;

import c.c.c.b.j;

/**
 * Factory that builds a c_2 from the container's e_2 set and d_2.a().
 */
public final class b_2 implements j {
    public static final b_2 a = new b_2();

    @Override
    public Object a(c.c.c.b.f_2 container) {
        return new c_2(container.d(e_2.class), d_2.a());
    }
}
