/*
 * Reports the result of the session call started by ConnectSessionStarter to its MainActivity:
 * complete hides progress, starts the UI update task and calls onConnected, while the r overload
 * hides progress, refreshes the UI and calls handleError.
 */
package app.listeners;

import androidx.annotation.NonNull;

public class SessionCallback implements c.c.n.a.e_2 {
    public final ConnectSessionStarter owner;

    public SessionCallback(ConnectSessionStarter owner) {
        this.owner = owner;
    }

    @Override
    public void complete() {
        owner.activity.hideConnectProgress();
        owner.activity.startUiUpdateTask();
        owner.activity.connectionNotifier.onConnected();
    }

    @Override
    public void a(@NonNull c.c.n.d.r e) {
        owner.activity.hideConnectProgress();
        owner.activity.updateUi();
        owner.activity.handleError(e);
    }
}
