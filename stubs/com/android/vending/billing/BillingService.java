package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Play Store billing service stand-in: no store exists here. It supports billing and
 * subscriptions, owns no purchases and answers every purchase unpaid; only a test's own call puts
 * a purchase in {@link #purchases} or clears {@link #subscriptionsSupported}.
 */
public class BillingService {
    static Context owner;
    static BillingService instance;

    public boolean subscriptionsSupported = true;
    /** Owned purchases by SKU: {purchase JSON, signature}. */
    public final Map<String, String[]> purchases = new HashMap<>();

    /** The service of this app; a new app (as each test has) gets a new one. */
    public static BillingService of(Context context) {
        if (owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            instance = new BillingService();
        }
        return instance;
    }

    public boolean isBillingSupported(String type) {
        return !"subs".equals(type) || subscriptionsSupported;
    }

    /** What the store's purchase screen hands back: an owned purchase, else unpaid (cancelled). */
    public Intent buy(String sku, String type) {
        String[] purchase = purchases.get(sku);
        if (purchase == null) return new Intent().putExtra("RESPONSE_CODE", 1);
        return new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", purchase[0])
                .putExtra("INAPP_DATA_SIGNATURE", purchase[1]);
    }
}
