/*
 * Handles a finished purchase flow for GetPremiumActivity. A failed result or a purchase that
 * fails verifyPurchase is reported as an error and changes nothing. A verified purchase of
 * firstSku, secondSku or thirdSku is stored in prefs. It then refreshes the UI, shows a thank-you
 * alert and marks the activity premium.
 */
package app.listeners;

import app.billing.BillingHelper;
import app.billing.BillingResult;
import app.billing.Purchase;

import com.SyroRa.APPS.activities.GetPremiumActivity;

public class PurchaseListener implements BillingHelper.PurchaseFinishedListener {
    public final GetPremiumActivity activity;

    public PurchaseListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult billingResult, Purchase purchase) {
        // Without a helper the result is dropped silently, with no error shown.
        if (activity.billingHelper == null) return;

        if (billingResult.isFailure()) {
            activity.showError("Error purchasing: " + billingResult);
            return;
        }
        if (!activity.verifyPurchase(purchase)) {
            activity.showError("Error purchasing. Authenticity verification failed.");
            return;
        }

        // A verified purchase of any other SKU passes both checks yet leaves prefs and the
        // activity state untouched.
        if (purchase.getSku().equals(activity.firstSku) ||
                purchase.getSku().equals(activity.secondSku) ||
                purchase.getSku().equals(activity.thirdSku)) {

            // These are the same "inappskuunit" and "purchasetime" keys that the inventory
            // listeners write.
            GetPremiumActivity.getPrefs(activity).putString("inappskuunit", purchase.getSku());
            GetPremiumActivity.getPrefs(activity).putLong("purchasetime", (purchase.getPurchaseTime()));
            activity.updateUi();
            activity.showAlert("Thank you for subscribing to Brightwave!");
            activity.premium = true;
            // autoRenewing is taken from the purchase itself, whereas premium is set true for
            // every verified purchase that reaches this point.
            activity.autoRenewing = purchase.isAutoRenewing();
            activity.activeSku = purchase.getSku();
        }
    }
}
