package c.c.j;

import c.c.f.a.f.d;

import com.anchorfree.sdk.SessionConfig;

/** VPN SDK stand-in: the running session, as started from its config. */
public class Gd {
    public final SessionConfig config;
    public final d credentials;
    /** This app's traffic counters when the session started. */
    public final long startSent;
    public final long startReceived;

    public Gd(SessionConfig config, d credentials, long startSent, long startReceived) {
        this.config = config;
        this.credentials = credentials;
        this.startSent = startSent;
        this.startReceived = startReceived;
    }

    public d e() {
        return credentials;
    }
}
