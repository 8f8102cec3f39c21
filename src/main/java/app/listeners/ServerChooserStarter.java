package app.listeners;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.SyroRa.APPS.activities.MainActivity;
import com.SyroRa.APPS.activities.ServerActivity;

/**
 * Listener de seleccion de servidor
 */
public class ServerChooserStarter implements c.c.n.a.c_2<Boolean> {
    public final MainActivity activity;

    public ServerChooserStarter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull Boolean empty) {
        // True opens the server list; the result comes back with request code 3000.
        if (empty) {
            activity.startActivityForResult(new Intent(activity, ServerActivity.class), 3000);
        } else {
            // Otherwise the user is asked to log in.
            activity.showMessage("Login please");
        }
    }

    @Override
    public void a(@NonNull c.c.n.d.r e) {

    }
}
