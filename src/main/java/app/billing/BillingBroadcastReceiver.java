/*
 * Each broadcast reruns the inventory query on the premium screen's BillingHelper with its shared
 * inventoryListener, so that screen is refreshed the same way as its first check.
 */
package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.SyroRa.APPS.activities.GetPremiumActivity;

/**
 * Checks the inventory again when the store reports that purchases changed.
 */
public class BillingBroadcastReceiver extends BroadcastReceiver {
    public final GetPremiumActivity activity;

    public BillingBroadcastReceiver(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
        } catch (BillingHelper.AsyncInProgressException e) {
            // flagStartAsync turned the query down because another operation is still flagged;
            // nothing is retried.
            activity.showError("Error querying inventory. Another async operation in progress.");
        }
    }
}
