package c.c.j;

import c.c.f.a.f.g;
import c.c.f.a.f.j;
import c.c.n.a.c_2;
import c.c.n.d.r;

import java.util.Arrays;
import java.util.List;

/**
 * VPN SDK stand-in. The SDK's backend and the device tunnel are not rebuilt: this keeps the SDK's
 * own state (logged in or not, the VPN and its session) and answers from it.
 */
public class Nd {
    /** The backend's regions: a country and a server address each, on this machine's loopback. */
    public static final List<g> REGIONS = Arrays.asList(
            new g("US", "127.0.0.11"), new g("DE", "127.0.0.12"), new g("JP", "127.0.0.13"));

    static Nd instance;

    public boolean loggedIn;
    public final Vd vpn = new Vd(this);

    /** Starts the SDK afresh: logged out, idle. */
    public static Nd a() {
        instance = new Nd();
        return instance;
    }

    public static Nd b() {
        if (instance == null) throw new IllegalStateException("The VPN SDK is not started");
        return instance;
    }

    /** Logs in anonymously. */
    public void a(c_2<j> callback) {
        loggedIn = true;
        callback.a(new j());
    }

    /** Whether a user is logged in. */
    public void b(c_2<Boolean> callback) {
        callback.a(loggedIn);
    }

    /** The regions offered to a logged-in user. */
    public void c(c_2<List<g>> callback) {
        if (loggedIn) {
            callback.a(REGIONS);
        } else {
            callback.a(new r("Not logged in"));
        }
    }

    public Vd d() {
        return vpn;
    }
}
