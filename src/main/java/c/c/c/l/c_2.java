package c.c.c.l;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements f_2 {
    public final String a;
    public final d_2 b;

    /**
     * The set is joined into a once here, so later changes to it never alter a.
     */
    public c_2(Set<e_2> set, d_2 state) {
        this.a = a(set);
        this.b = state;
    }

    // Joins the two fields of each entry with '/' and separates entries with a space
    public static String a(Set<e_2> set) {
        // Each element must be an a_2 or the cast throws; two entries ("x","1") and ("y","2") give
        // "x/1 y/2".
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<e_2> it = set.iterator();
        while (it.hasNext()) {
            e_2 element = it.next();
            stringBuilder.append(((a_2) element).a);
            stringBuilder.append('/');
            stringBuilder.append(((a_2) element).b);
            if (it.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    /**
     * The entries of b are re-read on every call; with none, a is returned alone.
     */
    public String a() {
        if (this.b.b().isEmpty()) {
            return this.a;
        }
        return this.a + " " + a(this.b.b());
    }
}
