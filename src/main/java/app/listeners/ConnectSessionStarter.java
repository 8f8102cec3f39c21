/*
 * Starts a session for MainActivity when its a(Boolean) override receives true; false does
 * nothing. It shows connect progress, then builds a SessionConfig from three transport names, the
 * selected country and two wildcard domain patterns. It hands the config, together with a
 * SessionCallback, to Nd.b().d().a(...).
 */
package app.listeners;

import androidx.annotation.NonNull;

import c.c.j.Nd;

import com.SyroRa.APPS.activities.MainActivity;
import com.anchorfree.sdk.SessionConfig;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ConnectSessionStarter implements c.c.n.a.c_2<Boolean> {
    public final MainActivity activity;

    public ConnectSessionStarter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull Boolean loggedIn) {
        if (loggedIn) {
            List<String> transports = new ArrayList<>();
            transports.add("hydra");
            transports.add("openvpn_tcp");
            transports.add("openvpn_udp");
            // Progress is shown before the config is built, and SessionCallback hides it again on
            // both of its outcomes.
            activity.showConnectProgress();
            LinkedList<String> bypassDomains = new LinkedList<>();
            bypassDomains.add("*facebook.com");
            bypassDomains.add("*wtfismyip.com");
            // "m_ui" goes to b, the transport list to c, the selected country to e, and "hydra",
            // which also heads the transport list, to d.
            SessionConfig config = new SessionConfig.a_2()
                    .b("m_ui")
                    .c(transports)
                    .e(MainActivity.getSelectedCountry(activity))
                    .d("hydra")
                    .a(c.c.j.j.b_2.b_3.b().a(bypassDomains))
                    .a();
            // SessionCallback keeps this starter as owner so it can reach the activity when the
            // call reports back.
            Nd.b().d().a(config, new SessionCallback(this));
        }
    }

    @Override
    public void a(@NonNull c.c.n.d.r e) {

    }
}
