package app.vpn.core.utils;

import android.content.Context;

import c.c.j.Nd;

public class StartupHelper {
    /**
     * Starts the VPN SDK, which the screens after the splash use.
     */
    public static void init(Context context) {
        Nd.a();
    }
}
