/* Stand-in for the ad SDK: an ad request, built by d_2.a_2; it carries nothing. */
package c.c.b.c.a;

public class d_2 {

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
