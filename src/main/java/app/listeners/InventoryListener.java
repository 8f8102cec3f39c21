/*
 * Does the same inventory check for UIActivity. It chooses activeSku as the first auto-renewing
 * purchase among firstSku, secondSku and thirdSku, and derives premium from verifyPurchase on any
 * of the three. It saves the active SKU and its purchase time in activity.prefs and then reports
 * completion through onInventoryChecked.
 */
package app.listeners;

import app.billing.BillingHelper;
import app.billing.BillingResult;
import app.billing.Inventory;
import app.billing.Purchase;

import com.SyroRa.APPS.activities.UIActivity;

public class InventoryListener implements BillingHelper.InventoryQueryListener {
    public final UIActivity activity;

    public InventoryListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(BillingResult billingResult, Inventory inventory) {
        // A missing helper ends the method before onInventoryChecked, so completion is not
        // reported in that case.
        if (activity.billingHelper == null) return;
        // Is it a failure?
        if (billingResult.isFailure()) {
            activity.showError("Failed to query inventory: " + billingResult);
            UIActivity.onInventoryChecked(activity);
            return;
        }
        // getPurchase may yield null for each SKU, which is why every use below is guarded by a
        // null check.
        Purchase weeklyPurchase = inventory.getPurchase(activity.firstSku);
        Purchase monthlyPurchase = inventory.getPurchase(activity.secondSku);
        Purchase annualPurchase = inventory.getPurchase(activity.thirdSku);

        // firstSku is checked before secondSku and secondSku before thirdSku, so with several
        // renewing purchases the earliest in that order becomes activeSku.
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

        // A verified but non-renewing purchase still makes premium true, even though activeSku is
        // then "".
        activity.premium = weeklyPurchase != null && activity.verifyPurchase(weeklyPurchase) || monthlyPurchase != null && activity.verifyPurchase(monthlyPurchase) || annualPurchase != null && activity.verifyPurchase(annualPurchase);

        // The active purchase is fetched again by activeSku to read its purchase time, which is
        // stored alongside the SKU.
        if (activity.activeSku != "") {
            activity.prefs.putString("inappskuunit", activity.activeSku);
            activity.prefs.putLong("purchasetime", inventory.getPurchase(activity.activeSku).getPurchaseTime());
        }

        UIActivity.onInventoryChecked(activity);
    }
}
