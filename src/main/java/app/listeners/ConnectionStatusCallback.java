/*
 * Turns a db state into a Boolean for the wrapped callback: it passes true only for db.CONNECTED
 * and false for every other state, and the r overload also passes false.
 */
package app.listeners;

import androidx.annotation.NonNull;

import c.c.n.n.db;

import com.SyroRa.APPS.activities.MainActivity;

public class ConnectionStatusCallback implements c.c.n.a.c_2<db> {
    public final c.c.n.a.c_2<Boolean> callback;
    public final MainActivity activity;

    public ConnectionStatusCallback(MainActivity activity, c.c.n.a.c_2<Boolean> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(@NonNull db data) {
        callback.a(data == db.CONNECTED);
    }

    @Override
    public void a(@NonNull c.c.n.d.r e) {
        callback.a(false);
    }
}
