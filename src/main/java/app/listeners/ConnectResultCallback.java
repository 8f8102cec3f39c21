/*
 * Refreshes MainActivity when an asynchronous call returns: a j result only triggers updateUi,
 * while the r overload refreshes the UI first and then passes the value to handleError.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.SyroRa.APPS.activities.MainActivity;

public class ConnectResultCallback implements c.c.n.a.c_2<c.c.f.a.f.j> {
    public final MainActivity activity;

    public ConnectResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull c.c.f.a.f.j data) {
        activity.updateUi();
    }

    @Override
    public void a(@NonNull c.c.n.d.r e) {
        activity.updateUi();
        activity.handleError(e);
    }
}
