/*
 * Receives the connection state and answers the wrapped string callback with a country. When
 * connected, it defers to a ServerCallback built on this object through Nd.b().d().b. Otherwise it
 * uses MainActivity's selectedCountry.
 */
package app.listeners;

import androidx.annotation.NonNull;

import c.c.j.Nd;

import com.SyroRa.APPS.activities.MainActivity;

/**
 * Finds the current country: connected, the session's (through ServerCallback); otherwise the
 * selected one.
 */
public class CurrentServerCallback implements c.c.n.a.c_2<Boolean> {
    public final MainActivity activity;
    public final c.c.n.a.c_2<String> callback;

    public CurrentServerCallback(MainActivity activity, c.c.n.a.c_2<String> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(@NonNull Boolean connected) {
        if (connected) {
            Nd.b().d().b(new ServerCallback(this));
        } else {
            callback.a(MainActivity.getSelectedCountry(activity));
        }
    }

    @Override
    public void a(@NonNull c.c.n.d.r e) {
        // An error is treated like being disconnected, so the caller still gets an answer.
        callback.a(MainActivity.getSelectedCountry(activity));
    }
}
