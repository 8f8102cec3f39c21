package c.c.j;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import c.c.f.a.f.d;
import c.c.f.a.f.g;
import c.c.n.a.c_2;
import c.c.n.a.e_2;
import c.c.n.d.r;
import c.c.n.n.db;

import com.anchorfree.sdk.SessionConfig;

import java.util.Collections;

/** VPN SDK stand-in: its VPN. No tunnel is made; the state and the session are kept for real. */
public class Vd {
    public final Nd sdk;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public db state = db.IDLE;
    public Gd session;

    public Vd(Nd sdk) {
        this.sdk = sdk;
    }

    /** Starts a session for the config's country, or the first region when it is empty. */
    public void a(SessionConfig config, e_2 callback) {
        if (!sdk.loggedIn) {
            callback.a(new r("Not logged in"));
            return;
        }
        for (g region : Nd.REGIONS) {
            if (config.country.isEmpty() || region.country.equals(config.country)) {
                Gd started = new Gd(config, new d(region.country, Collections.singletonList(region)),
                        TrafficStats.getUidTxBytes(Process.myUid()), TrafficStats.getUidRxBytes(Process.myUid()));
                state = db.CONNECTING_VPN;
                // Connected once the main thread runs again, as a tunnel comes up after the call.
                handler.post(() -> {
                    state = db.CONNECTED;
                    session = started;
                    callback.complete();
                });
                return;
            }
        }
        callback.a(new r("No server in " + config.country));
    }

    /** Stops the session. */
    public void b(String reason, e_2 callback) {
        handler.removeCallbacksAndMessages(null);
        state = db.IDLE;
        session = null;
        callback.complete();
    }

    /** The VPN state. */
    public void a(c_2<db> callback) {
        callback.a(state);
    }

    /** The running session. */
    public void b(c_2<Gd> callback) {
        if (session == null) {
            callback.a(new r("No session"));
        } else {
            callback.a(session);
        }
    }

    /** Bytes this app sent since the session started. */
    public long c() {
        return session == null ? 0 : TrafficStats.getUidTxBytes(Process.myUid()) - session.startSent;
    }

    /** Bytes this app received since the session started. */
    public long e() {
        return session == null ? 0 : TrafficStats.getUidRxBytes(Process.myUid()) - session.startReceived;
    }
}
