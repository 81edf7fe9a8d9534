/* Stand-in for the ad SDK: native ad options, built by c_2.a_2. */
package c.c.b.c.a.b;

public class c_2 {

    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
