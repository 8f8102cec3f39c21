/*
 * Toggles the VPN from a Boolean: true makes UIActivity disconnect, false makes it connect, and
 * the a overload taking an r has no effect.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.SyroRa.APPS.activities.UIActivity;

public class BooleanStateCallback implements c.c.n.a.c_2<Boolean> {
    public final UIActivity activity;

    public BooleanStateCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull Boolean data) {
        // The Boolean is unboxed here, so a null value would throw; @NonNull marks that callers
        // must not pass one.
        if (data) {
            activity.disconnectFromVpn();
        } else {
            activity.connectToVpn();
        }
    }

    @Override
    public void a(@NonNull c.c.n.d.r e) {

    }
}
