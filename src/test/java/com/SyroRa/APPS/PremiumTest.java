/*
 * Tests GetPremiumActivity against BillingService, which each test can change before it opens the
 * screen through MainActivity's premium entry. Setup writes the same preference keys the splash
 * stores, but with short SKU values, so the plan buttons resolve to "month", "six" and "year".
 * Each plan tap is checked through the message of the latest dialog. The screen's fields then show
 * which SKU it selected or found active and whether premium was granted.
 */
package com.SyroRa.APPS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.vpn.core.AppPreferences;
import app.vpn.core.utils.StartupHelper;

import com.SyroRa.APPS.activities.GetPremiumActivity;
import com.SyroRa.APPS.activities.MainActivity;
import com.android.vending.billing.BillingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    Application app;
    BillingService store;

    @Before
    public void storeIdsAsTheSplashDoes() {
        app = RuntimeEnvironment.getApplication();
        StartupHelper.init(app);
        AppPreferences prefs = new AppPreferences(app);
        prefs.putString("ip_service_url", "http://127.0.0.1:9/");
        prefs.putString("MIIB", "put_your_google_in_app_key_here");
        prefs.putString("oll_feature_for_onemonth", "month");
        prefs.putString("oll_feature_for_sixmonth", "six");
        prefs.putString("oll_feature_for_year", "year");
        // BillingService.of keeps one instance per Application context, so later calls to of with
        // this app return this same object.
        store = BillingService.of(app);
    }

    GetPremiumActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Main's setup posts work, so the looper is drained before checking that the premium entry
        // is visible.
        MainScreenTest.idle();
        assertEquals(View.VISIBLE, main.lytGetPremium.getVisibility());
        MainScreenTest.tap(main.lytGetPremium);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GetPremiumActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(GetPremiumActivity.class, next).setup().get();
    }

    static void tapAndExpectAlert(GetPremiumActivity premium, int plan, String message) {
        premium.findViewById(plan).performClick();
        // getLatestDialog returns whichever dialog was shown last, so each check reads the alert
        // that its own tap raised.
        TextView shown = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(message, shown.getText().toString());
    }

    @Test
    public void aPlanIsAnsweredUnpaidAndCloseFinishes() {
        GetPremiumActivity premium = openFromMain();
        assertEquals(app.getString(R.string.no_plan), premium.premiumStatus.getText().toString());
        // No purchase is stored for month, so buy answers RESPONSE_CODE 1, which appears in the
        // message as "response: 1". The SKU is still recorded as selected.
        tapAndExpectAlert(premium, R.id.plan_one_month, "Error: Error purchasing: Purchase not completed. (response: 1)");
        assertEquals("month", premium.selectedSku);
        assertFalse(premium.premium);

        premium.findViewById(R.id.premium_close).performClick();
        assertTrue(premium.isFinishing());
    }

    @Test
    public void withoutSubscriptionsAPlanSelectsNothing() {
        // Clearing the flag makes isBillingSupported("subs") false, so a tap must stop before any
        // SKU is chosen.
        store.subscriptionsSupported = false;
        GetPremiumActivity premium = openFromMain();
        tapAndExpectAlert(premium, R.id.plan_one_year, "Error: Subscriptions not supported on your device yet. Sorry!");
        assertEquals("", premium.selectedSku);
    }

    @Test
    public void aGivenPurchaseFailsVerificationAndGrantsNothing() {
        // Stores an owned six purchase whose signature the screen's check rejects. It is found as
        // the active SKU but never counts as premium.
        store.purchases.put("six", new String[] {"{\"productId\":\"six\",\"purchaseTime\":5,\"autoRenewing\":true}", "c2lnbmF0dXJl"});
        GetPremiumActivity premium = openFromMain();
        assertEquals("six", premium.activeSku);
        assertFalse(premium.premium);
        assertEquals(app.getString(R.string.no_plan), premium.premiumStatus.getText().toString());
        // Buying the owned SKU returns code 0 with that data, and the failed verification shows in
        // the alert.
        tapAndExpectAlert(premium, R.id.plan_six_months, "Error: Error purchasing. Authenticity verification failed.");
        assertFalse(premium.premium);

        // A purchase update makes the screen check the inventory again.
        store.purchases.put("month", new String[] {"{\"productId\":\"month\",\"autoRenewing\":true}", "c2lnbmF0dXJl"});
        // The broadcast is delivered through the main looper, hence the idle before activeSku is
        // read.
        app.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        MainScreenTest.idle();
        assertEquals("month", premium.activeSku);
        assertFalse(premium.premium);
    }
}
