package c.c.f.a.f;

/** VPN SDK stand-in: a server of the backend, with its country. */
public class g {
    public final String country;
    public final String address;

    public g(String country, String address) {
        this.country = country;
        this.address = address;
    }

    /** The server's address. */
    public String a() {
        return address;
    }
}
