/*
 * Closes GetPremiumActivity through finish on each click of the view it is attached to, with no
 * checks first.
 */
package app.listeners;

import android.view.View;

import com.SyroRa.APPS.activities.GetPremiumActivity;

public class FinishClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public FinishClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
