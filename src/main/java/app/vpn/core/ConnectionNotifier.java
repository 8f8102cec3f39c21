/*
 * Registers a low-importance channel when built, then shows or removes one ongoing notification
 * under a fixed ID. onConnected posts it and onDisconnected cancels that same ID.
 */
package app.vpn.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.SyroRa.APPS.R;

/**
 * The status-bar notice that the VPN is connected.
 */
public class ConnectionNotifier {
    public static final String CHANNEL = "vpn_status";
    public static final int NOTIFICATION_ID = 1;
    public final Context context;
    public final NotificationManager manager;

    public ConnectionNotifier(Context context) {
        this.context = context;
        manager = context.getSystemService(NotificationManager.class);
        // Creating a channel whose ID already exists adds no second channel, so building this on
        // every onCreate leaves only one.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
    }

    public void onConnected() {
        // The fixed NOTIFICATION_ID makes a repeated onConnected replace the notice instead of
        // adding one; setOngoing keeps it from being swiped away.
        manager.notify(NOTIFICATION_ID, new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.vpn_connected))
                .setOngoing(true)
                .build());
    }

    public void onDisconnected() {
        manager.cancel(NOTIFICATION_ID);
    }
}
