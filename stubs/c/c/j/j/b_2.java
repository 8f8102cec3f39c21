package c.c.j.j;

import java.util.List;

/** VPN SDK stand-in: a rule that lets traffic to its domains bypass the tunnel. */
public class b_2 {
    public final List<String> domains;

    public b_2(List<String> domains) {
        this.domains = domains;
    }

    /** Builds a bypass rule. */
    public static class b_3 {
        public static b_3 b() {
            return new b_3();
        }

        public b_2 a(List<String> domains) {
            return new b_2(domains);
        }
    }
}
