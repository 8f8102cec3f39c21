/*
 * Handles the end of billing setup for GetPremiumActivity. A failed result is shown as an error
 * and nothing else happens. On success it registers a BillingBroadcastReceiver for the
 * purchase-update broadcast action. It then starts an asynchronous inventory query whose result
 * goes to the activity's inventoryListener.
 */
package app.listeners;

import android.content.IntentFilter;

import app.billing.BillingBroadcastReceiver;
import app.billing.BillingHelper;
import app.billing.BillingResult;

import com.SyroRa.APPS.activities.GetPremiumActivity;

public class BillingSetupListener implements BillingHelper.SetupFinishedListener {
    public final GetPremiumActivity activity;

    public BillingSetupListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult billingResult) {
        if (!billingResult.isSuccess()) {
            activity.showError("Problem setting up in-app billing: " + billingResult);
            return;
        }
        // The receiver and the query both depend on the activity still holding a helper, so
        // without one the method stops here and registers nothing.
        if (activity.billingHelper == null) return;

        activity.broadcastReceiver = new BillingBroadcastReceiver(activity);
        IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        activity.registerReceiver(activity.broadcastReceiver, broadcastFilter);

        // The helper allows one async operation at a time; if another is running, the query is
        // skipped, an error is shown and nothing retries it.
        try {
            activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
        } catch (BillingHelper.AsyncInProgressException e) {
            activity.showError("Error querying inventory. Another async operation in progress.");
        }
    }
}
