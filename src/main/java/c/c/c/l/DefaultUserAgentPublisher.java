package c.c.c.l;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {
    public final String userAgent;
    public final d_2 registrar;

    /**
     * The set is joined into userAgent once here, so later changes to it never alter userAgent.
     */
    public DefaultUserAgentPublisher(Set<e_2> set, d_2 registrar) {
        this.userAgent = toUserAgent(set);
        this.registrar = registrar;
    }

    // Joins the two fields of each entry with '/' and separates entries with a space
    public static String toUserAgent(Set<e_2> set) {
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
     * The registrar's entries are re-read on every call; with none, userAgent is returned alone.
     */
    @Override
    public String getUserAgent() {
        if (this.registrar.b().isEmpty()) {
            return this.userAgent;
        }
        return this.userAgent + " " + toUserAgent(this.registrar.b());
    }
}
