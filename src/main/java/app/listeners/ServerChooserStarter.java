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
    public void a(@NonNull Boolean loggedIn) {
        // True opens the server list; the result comes back with request code SERVER_REQUEST.
        if (loggedIn) {
            activity.startActivityForResult(new Intent(activity, ServerActivity.class), MainActivity.SERVER_REQUEST);
        } else {
            // Otherwise the user is asked to log in.
            activity.showMessage("Login please");
        }
    }

    @Override
    public void a(@NonNull c.c.n.d.r e) {

    }
}
