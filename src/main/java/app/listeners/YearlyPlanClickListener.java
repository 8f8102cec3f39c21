/*
 * Starts a subscription on click: if the billing helper lacks subscription support it shows an
 * error and returns; otherwise secondSku becomes selectedSku and launchSubscription runs.
 * billingHelper is used without a null check.
 */
package app.listeners;

import android.view.View;

import com.SyroRa.APPS.activities.GetPremiumActivity;

public class YearlyPlanClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public YearlyPlanClickListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.billingHelper.subscriptionsSupported()) {
            activity.showError("Subscriptions not supported on your device yet. Sorry!");
            return;
        }
        activity.selectedSku = activity.secondSku;
        GetPremiumActivity.launchSubscription(activity);
    }
}
