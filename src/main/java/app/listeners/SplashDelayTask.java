/*
 * TimerTask, so run executes on the Timer's background thread rather than the UI thread.
 */
package app.listeners;

import android.content.Intent;

import com.SyroRa.APPS.activities.MainActivity;
import com.SyroRa.APPS.activities.SplashActivity;

import java.util.TimerTask;

/**
 * Abre MainActivity y cierra la pantalla splash
 */
public class SplashDelayTask extends TimerTask {
    public final SplashActivity activity;

    public SplashDelayTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The intent is built from the application context, but startActivity is called on the
        // activity, so no new-task flag is needed.
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
