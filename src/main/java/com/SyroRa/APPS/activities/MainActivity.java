/*
 * Implements UIActivity's VPN hooks by handing callback objects to Nd.b(). onCreate registers a
 * ConnectResultCallback, and connecting, disconnecting, choosing a server and checking state each
 * pass their own callback. getCurrentServer chains through isConnected and CurrentServerCallback,
 * which falls back to selectedCountry. ServerActivity's answer arrives in onActivityResult, which
 * stores the chosen country and redraws through updateUi.
 */
package com.SyroRa.APPS.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.listeners.ConnectResultCallback;
import app.listeners.ConnectSessionStarter;
import app.listeners.ConnectionStatusCallback;
import app.listeners.CurrentServerCallback;
import app.listeners.ServerChooserStarter;
import app.listeners.VpnCallback;
import app.vpn.core.ConnectionNotifier;

import c.c.j.Nd;
import c.c.n.a.c_2;

/**
 * The main screen: logs in to the VPN backend and connects, disconnects and chooses servers.
 */
public class MainActivity extends UIActivity {
    public static final int SERVER_REQUEST = 3000;

    /** The country the next session is for; empty lets the backend choose. */
    public String selectedCountry = "";
    public String serverIp;
    public ConnectionNotifier connectionNotifier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its constructor registers the notification channel, so that happens every time this
        // screen is created.
        connectionNotifier = new ConnectionNotifier(this);
        Nd.b().a(new ConnectResultCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks matter: other request codes are not region choices, and a cancelled chooser
        // without RESULT_OK leaves the previous country in place.
        if (requestCode == SERVER_REQUEST && resultCode == RESULT_OK) {
            selectedCountry = data.getStringExtra(ServerActivity.EXTRA_COUNTRY);
            updateUi();
        }
    }

    @Override
    public void isConnected(c_2<Boolean> callback) {
        Nd.b().d().a(new ConnectionStatusCallback(this, callback));
    }

    @Override
    public void connectToVpn() {
        Nd.b().b(new ConnectSessionStarter(this));
    }

    @Override
    public void disconnectFromVpn() {
        // The progress view is shown before the request, so it is visible while the disconnect
        // runs.
        showConnectProgress();
        Nd.b().d().b("m_ui", new VpnCallback(this));
    }

    @Override
    public void chooseServer() {
        Nd.b().b(new ServerChooserStarter(this));
    }

    @Override
    public void getCurrentServer(c_2<String> callback) {
        isConnected(new CurrentServerCallback(this, callback));
    }

    /** Shows the traffic of the running session. */
    @Override
    public void checkRemainingTraffic() {
        // String.valueOf turns the values from Nd.b().d().c() and e() into text for the upload and
        // download views.
        uploading_speed_textview.setText(String.valueOf(Nd.b().d().c()));
        downloading_speed_textview.setText(String.valueOf(Nd.b().d().e()));
    }

    public static String getSelectedCountry(MainActivity activity) {
        return activity.selectedCountry;
    }

    public static String getServerIp(MainActivity activity) {
        return activity.serverIp;
    }

    public static void setServerIp(MainActivity activity, String serverIp) {
        activity.serverIp = serverIp;
    }

    public void displayServerIp(String ip) {
        server_ip.setText(ip);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void handleError(Throwable e) {
        // Logged under UIActivity's TAG with the stack trace, then shown briefly to the user.
        Log.e(TAG, "VPN error", e);
        showMessage(e.getMessage());
    }
}
