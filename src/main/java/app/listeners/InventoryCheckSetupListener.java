/*
 * Runs once billing setup reports back on the main screen. A failed setup shows an error toast and
 * stops; otherwise the inventory is queried with a new InventoryListener for the same UIActivity.
 */
package app.listeners;

import app.billing.BillingHelper;
import app.billing.BillingResult;

import com.SyroRa.APPS.activities.UIActivity;

/**
 * After billing setup on the main screen, checks the subscriptions with InventoryListener.
 */
public class InventoryCheckSetupListener implements BillingHelper.SetupFinishedListener {
    public final UIActivity activity;

    public InventoryCheckSetupListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult billingResult) {
        if (!billingResult.isSuccess()) {
            // BillingResult's toString gives "message (response: code)", so the toast carries the
            // failing code.
            activity.showError("Problem setting up in-app billing: " + billingResult);
            return;
        }
        try {
            activity.billingHelper.queryInventoryAsync(new InventoryListener(activity));
        } catch (BillingHelper.AsyncInProgressException e) {
            activity.showError("Error querying inventory. Another async operation in progress.");
        }
    }
}
