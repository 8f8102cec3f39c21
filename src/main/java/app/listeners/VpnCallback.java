/*
 * Handles the result of a MainActivity call: complete hides progress, stops the UI update task and
 * calls onDisconnected, while the r overload hides progress, refreshes the UI and calls
 * handleError.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.SyroRa.APPS.activities.MainActivity;

public class VpnCallback implements c.c.n.a.e_2 {
    public final MainActivity activity;

    public VpnCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete() {
        activity.hideConnectProgress();
        activity.stopUiUpdateTask();
        activity.connectionNotifier.onDisconnected();
    }

    @Override
    public void a(@NonNull c.c.n.d.r e) {
        activity.hideConnectProgress();
        activity.updateUi();
        activity.handleError(e);
    }
}
