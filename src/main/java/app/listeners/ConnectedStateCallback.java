/*
 * Starts UIActivity's periodic UI update task when its a(Boolean) override receives true; false
 * and the r overload leave that task as it is.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.SyroRa.APPS.activities.UIActivity;

public class ConnectedStateCallback implements c.c.n.a.c_2<Boolean> {
    public final UIActivity activity;

    public ConnectedStateCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull Boolean data) {
        if (data) {
            activity.startUiUpdateTask();
        }
    }

    @Override
    public void a(@NonNull c.c.n.d.r e) {

    }
}
