/*
 * On a Gd result, takes a() of the first entry in data.e().n(), stores it with setServerIp, shows
 * it through displayServerIp and passes a value built from data.e() to the owner's callback. The r
 * overload passes the selected country instead.
 */
package app.listeners;

import androidx.annotation.NonNull;

import c.c.j.Gd;

import com.SyroRa.APPS.activities.MainActivity;

/**
 * Servidor
 */
public class ServerCallback implements c.c.n.a.c_2<Gd> {
    public final CurrentServerCallback owner;

    public ServerCallback(CurrentServerCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(@NonNull Gd data) {
        // get(0) needs n() to hold at least one entry; an empty list throws
        // IndexOutOfBoundsException.
        MainActivity.setServerIp(owner.activity, data.e().n().get(0).a());
        owner.activity.displayServerIp(MainActivity.getServerIp(owner.activity));
        owner.callback.a(c.c.n.b.a_2.b(data.e()));
    }

    @Override
    public void a(@NonNull c.c.n.d.r e) {
        owner.callback.a(MainActivity.getSelectedCountry(owner.activity));
    }
}
