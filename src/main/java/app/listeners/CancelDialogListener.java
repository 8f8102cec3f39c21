/*
 * Answers a dialog button on SplashActivity by cancelling the dialog first and then passing
 * control to the activity's onBackPressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.SyroRa.APPS.activities.SplashActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public CancelDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.onBackPressed();
    }
}
