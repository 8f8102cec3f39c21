/*
 * Builds the premium screen. A listener is attached to each of the three plan buttons and to the
 * close button, the SKUs and billing key come from AppPreferences, and BillingHelper setup starts
 * with a BillingSetupListener. State lives in public fields: launchSubscription buys selectedSku,
 * and premium and activeSku drive the status text that onInventoryChecked redraws.
 */
package com.SyroRa.APPS.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingBroadcastReceiver;
import app.billing.BillingHelper;
import app.billing.Purchase;
import app.listeners.BillingSetupListener;
import app.listeners.FinishClickListener;
import app.listeners.GetPremiumInventoryListener;
import app.listeners.MonthlyPlanClickListener;
import app.listeners.PurchaseListener;
import app.listeners.ThirdPlanClickListener;
import app.listeners.YearlyPlanClickListener;
import app.vpn.core.AppPreferences;

import com.SyroRa.APPS.R;

/**
 * The premium screen: shows the active plan and buys one of the three subscriptions.
 */
public class GetPremiumActivity extends AppCompatActivity {
    public AppPreferences prefs;
    public BillingHelper billingHelper;
    public BillingBroadcastReceiver broadcastReceiver;
    /**
     * One listener for the screen, built with the activity; BillingBroadcastReceiver passes this
     * same instance when it queries again.
     */
    public final GetPremiumInventoryListener inventoryListener = new GetPremiumInventoryListener(this);
    public String firstSku;
    public String secondSku;
    public String thirdSku;
    public String selectedSku = "";
    public String activeSku = "";
    public boolean autoRenewing;
    public boolean premium;
    public TextView premiumStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_premium);
        premiumStatus = findViewById(R.id.premium_status);
        findViewById(R.id.plan_one_month).setOnClickListener(new MonthlyPlanClickListener(this));
        findViewById(R.id.plan_six_months).setOnClickListener(new YearlyPlanClickListener(this));
        findViewById(R.id.plan_one_year).setOnClickListener(new ThirdPlanClickListener(this));
        findViewById(R.id.premium_close).setOnClickListener(new FinishClickListener(this));

        prefs = new AppPreferences(this);
        firstSku = prefs.getString("oll_feature_for_onemonth", "");
        secondSku = prefs.getString("oll_feature_for_sixmonth", "");
        thirdSku = prefs.getString("oll_feature_for_year", "");
        // The key is read from preferences under "MIIB"; verifyPurchase returns false whenever it
        // is not a valid base64 X.509 RSA key.
        billingHelper = new BillingHelper(this, prefs.getString("MIIB", ""));
        billingHelper.startSetup(new BillingSetupListener(this));
    }

    @Override
    protected void onDestroy() {
        // Unregistered only when set, since unregisterReceiver throws for a receiver that was
        // never registered.
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        // dispose drops the service and any pending purchase listener, and the helper is then
        // cleared from the field.
        billingHelper.dispose();
        billingHelper = null;
        super.onDestroy();
    }

    public static AppPreferences getPrefs(GetPremiumActivity activity) {
        return activity.prefs;
    }

    public static void launchSubscription(GetPremiumActivity activity) {
        try {
            // Buys the SKU held in selectedSku at the moment of the call.
            activity.billingHelper.launchSubscriptionPurchaseFlow(activity.selectedSku, new PurchaseListener(activity));
        } catch (BillingHelper.AsyncInProgressException e) {
            activity.showError("Error launching purchase flow. Another async operation in progress.");
        }
    }

    public static void onInventoryChecked(GetPremiumActivity activity) {
        activity.updateUi();
    }

    public boolean verifyPurchase(Purchase purchase) {
        return billingHelper.verifyPurchase(purchase);
    }

    public void updateUi() {
        // Example: premium true with activeSku "m1" shows plan_active formatted with "m1"; premium
        // false shows no_plan whatever activeSku holds.
        premiumStatus.setText(premium ? getString(R.string.plan_active, activeSku) : getString(R.string.no_plan));
    }

    public void showError(String message) {
        // Errors become a dialog with an OK button, unlike UIActivity's toast.
        showAlert("Error: " + message);
    }

    public void showAlert(String message) {
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton(R.string.ok, null).create().show();
    }
}
