package c.c.f.a.f;

import java.util.List;

/** VPN SDK stand-in: the credentials of a session: its country and the servers it may use. */
public class d {
    public final String country;
    public final List<g> servers;

    public d(String country, List<g> servers) {
        this.country = country;
        this.servers = servers;
    }

    public List<g> n() {
        return servers;
    }
}
