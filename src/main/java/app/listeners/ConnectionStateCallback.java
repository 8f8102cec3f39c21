/*
 * Maps each db state delivered to UIActivity onto the main screen. The three CONNECTING states,
 * CONNECTED, IDLE and PAUSED each set the background, status and IP layouts, frame animation and
 * progress indicator in their own way. The activity's connectedShown flag pairs the connected and
 * disconnected animations so that each plays once per transition. A db value not listed in the
 * switch changes nothing.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import c.c.n.n.db;

import com.SyroRa.APPS.R;
import com.SyroRa.APPS.activities.UIActivity;

public class ConnectionStateCallback implements c.c.n.a.c_2<db> {
    public final UIActivity activity;

    public ConnectionStateCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull db data) {
        switch (data) {
            case CONNECTING_VPN:
            case CONNECTING_CREDENTIALS:
            case CONNECTING_PERMISSIONS:
                activity.lytMainBackground.setBackground(null);
                activity.lytMainBackground.setBackgroundResource(R.drawable.bg_connecting);
                // Frame playback starts from index 0 with repeat set to false.
                UIActivity.animateFrames(activity, activity.img_connect, activity.connectingFrames, 0, false);
                activity.connectionStatusLayout.setVisibility(View.VISIBLE);
                activity.ipLayout.setVisibility(View.INVISIBLE);
                UIActivity.onVpnNotConnected(activity);
                activity.showConnectProgress();
                break;
            case CONNECTED:
                Log.e(UIActivity.TAG, "success: CONNECTED");
                // The flag keeps repeated CONNECTED reports from restarting the connected
                // animation; only the first one after IDLE plays it.
                if (!activity.connectedShown) {
                    activity.connectedShown = true;
                    UIActivity.animateFrames(activity, activity.img_connect, activity.connectedFrames, 0, false);
                }
                activity.lytMainBackground.setBackground(null);
                activity.lytMainBackground.setBackgroundResource(R.drawable.bg_connected);
                activity.connectionStatusLayout.setVisibility(View.INVISIBLE);
                activity.ipLayout.setVisibility(View.VISIBLE);
                activity.hideConnectProgress();
                break;
            case IDLE:
                Log.e(UIActivity.TAG, "success: IDLE");
                activity.lytMainBackground.setBackground(null);
                activity.lytMainBackground.setBackgroundResource(R.drawable.bg_splash);
                activity.connectionStatusLayout.setVisibility(View.INVISIBLE);
                activity.ipLayout.setVisibility(View.VISIBLE);
                UIActivity.onVpnIdle(activity);
                // Checking the flag means an IDLE that follows no CONNECTED does not play the
                // disconnected animation.
                if (activity.connectedShown) {
                    activity.connectedShown = false;
                    UIActivity.animateFrames(activity, activity.img_connect, activity.disconnectedFrames, 0, false);
                }
                UIActivity.onVpnNotConnected(activity);
                // The speed readouts are reset to "0" only on IDLE; PAUSED leaves them as they
                // were.
                activity.uploading_speed_textview.setText("0");
                activity.downloading_speed_textview.setText("0");
                activity.hideConnectProgress();
                break;
            case PAUSED:
                Log.e(UIActivity.TAG, "success: PAUSED");
                // PAUSED only calls onVpnNotConnected and keeps the current background, layouts,
                // animation and progress state.
                UIActivity.onVpnNotConnected(activity);
                break;
        }
    }


    @Override
    public void a(@NonNull c.c.n.d.r e) {

    }
}
