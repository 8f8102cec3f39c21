/*
 * Runs updateUi and checkRemainingTraffic on UIActivity, then posts the activity's
 * uiUpdateRunnable to its UI handler to run again after 10000 ms (10 seconds).
 */
package app.listeners;

import com.SyroRa.APPS.activities.UIActivity;

public class RefreshRunnable implements Runnable {
    public final UIActivity activity;

    public RefreshRunnable(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateUi();
        activity.checkRemainingTraffic();
        UIActivity.getUiHandler(activity).postDelayed(activity.uiUpdateRunnable, 10000);
    }
}
