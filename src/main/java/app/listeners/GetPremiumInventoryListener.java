/*
 * Turns an inventory query result into GetPremiumActivity's subscription state. The first
 * auto-renewing purchase among firstSku, secondSku and thirdSku becomes activeSku. premium is set
 * if any of the three purchases passes verifyPurchase. The active SKU and its purchase time are
 * stored in prefs, and onInventoryChecked is called on every path except the null-helper return.
 */
package app.listeners;

import app.billing.BillingHelper;
import app.billing.BillingResult;
import app.billing.Inventory;
import app.billing.Purchase;

import com.SyroRa.APPS.activities.GetPremiumActivity;

public class GetPremiumInventoryListener implements BillingHelper.InventoryQueryListener {

    public final GetPremiumActivity activity;

    public GetPremiumInventoryListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(BillingResult billingResult, Inventory inventory) {
        // With no helper the method returns before onInventoryChecked, so the activity is not told
        // that the check ended.
        if (activity.billingHelper == null) return;
        // Is it a failure?
        if (billingResult.isFailure()) {
            activity.showError("Failed to query inventory: " + billingResult);
            GetPremiumActivity.onInventoryChecked(activity);
            return;
        }
        // Any of the three purchases may be null and is checked before it is used.
        Purchase weeklyPurchase = inventory.getPurchase(activity.firstSku);
        Purchase monthlyPurchase = inventory.getPurchase(activity.secondSku);
        Purchase annualPurchase = inventory.getPurchase(activity.thirdSku);

        // Order settles ties: if firstSku and thirdSku are both auto-renewing, firstSku wins.
        if (weeklyPurchase != null && weeklyPurchase.isAutoRenewing()) {
            activity.activeSku = activity.firstSku;
            activity.autoRenewing = true;
        } else if (monthlyPurchase != null && monthlyPurchase.isAutoRenewing()) {
            activity.activeSku = activity.secondSku;
            activity.autoRenewing = true;
        } else if (annualPurchase != null && annualPurchase.isAutoRenewing()) {
            activity.activeSku = activity.thirdSku;
            activity.autoRenewing = true;
        } else {
            activity.activeSku = "";
            activity.autoRenewing = false;
        }

        // premium does not depend on auto-renewal, so a verified purchase that no longer renews
        // still sets it while activeSku stays "".
        activity.premium = weeklyPurchase != null && activity.verifyPurchase(weeklyPurchase) || monthlyPurchase != null && activity.verifyPurchase(monthlyPurchase) || annualPurchase != null && activity.verifyPurchase(annualPurchase);

        // Prefs are written only when an auto-renewing SKU was found; otherwise previously stored
        // values are kept.
        if (activity.activeSku != "") {
            GetPremiumActivity.getPrefs(activity).putString("inappskuunit", activity.activeSku);
            GetPremiumActivity.getPrefs(activity).putLong("purchasetime", inventory.getPurchase(activity.activeSku).getPurchaseTime());
        }

        GetPremiumActivity.onInventoryChecked(activity);
    }
}
