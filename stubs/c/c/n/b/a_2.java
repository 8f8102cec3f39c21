package c.c.n.b;

import c.c.f.a.f.d;

/** VPN SDK stand-in: reads credentials. */
public class a_2 {
    /** The country of the session the credentials are for. */
    public static String b(d credentials) {
        return credentials.country;
    }
}
