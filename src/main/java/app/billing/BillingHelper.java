/*
 * Wraps a BillingService. startSetup opens it and records subscription support,
 * queryInventoryAsync turns its owned purchases into an Inventory, launchSubscriptionPurchaseFlow
 * buys a SKU, and verifyPurchase checks a purchase's RSA signature against the app key. Each
 * listener is called from inside the method that started the operation. asyncOperation is the
 * shared guard: flagStartAsync sets it at the start of a query or purchase, and it is cleared
 * before the listener runs. startSetup must come first, since the other operations read service.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;

import com.android.vending.billing.BillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * Subscriptions through the Play Store billing service. Each operation answers its listener on
 * the caller's (main) thread.
 */
public class BillingHelper {
    public static final int RESPONSE_OK = 0;
    public static final int BAD_RESPONSE = -1002;
    public static final String ITEM_TYPE_SUBS = "subs";

    public final Context context;
    /** The app's public key, base64: every purchase's signature is checked against it. */
    public final String base64PublicKey;
    public BillingService service;
    public boolean subscriptionsSupported;
    /** The operation running now, or null. */
    public String asyncOperation;
    public PurchaseFinishedListener purchaseListener;

    public interface SetupFinishedListener {
        void onSetupFinished(BillingResult billingResult);
    }

    public interface InventoryQueryListener {
        void onQueryInventoryFinished(BillingResult billingResult, Inventory inventory);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(BillingResult billingResult, Purchase purchase);
    }

    public static class AsyncInProgressException extends Exception {
        public AsyncInProgressException(String message) {
            super(message);
        }
    }

    public BillingHelper(Context context, String base64PublicKey) {
        // The application context is kept, so the helper does not hold on to the activity that
        // built it.
        this.context = context.getApplicationContext();
        this.base64PublicKey = base64PublicKey;
    }

    public void startSetup(SetupFinishedListener listener) {
        service = BillingService.of(context);
        subscriptionsSupported = service.isBillingSupported(ITEM_TYPE_SUBS);
        // Setup always reports RESPONSE_OK here; subscription support is read separately through
        // subscriptionsSupported().
        listener.onSetupFinished(new BillingResult(RESPONSE_OK, "Setup successful."));
    }

    public boolean subscriptionsSupported() {
        return subscriptionsSupported;
    }

    public void queryInventoryAsync(InventoryQueryListener listener) throws AsyncInProgressException {
        flagStartAsync("refresh inventory");
        Inventory inventory = new Inventory();
        BillingResult result = new BillingResult(RESPONSE_OK, "Inventory refresh successful.");
        try {
            // Each owned entry is a pair: index 0 is the purchase JSON and index 1 its signature.
            for (String[] owned : service.purchases.values()) {
                Purchase purchase = new Purchase(owned[0], owned[1]);
                // Keyed by SKU, so a later purchase of the same SKU replaces the earlier one.
                inventory.purchases.put(purchase.getSku(), purchase);
            }
        } catch (JSONException e) {
            // Purchases parsed before the bad entry stay in the inventory, so the listener gets a
            // partial inventory with response -1002.
            result = new BillingResult(BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
        }
        asyncOperation = null;
        listener.onQueryInventoryFinished(result, inventory);
    }

    /** Buys a subscription; the store's answer ends the flow in handleActivityResult. */
    public void launchSubscriptionPurchaseFlow(String sku, PurchaseFinishedListener listener) throws AsyncInProgressException {
        flagStartAsync("launchPurchaseFlow");
        // Parked here because handleActivityResult reads the listener from this field, not from a
        // parameter.
        purchaseListener = listener;
        // The store's purchase screen is not here: the service hands back its result at once.
        handleActivityResult(service.buy(sku, ITEM_TYPE_SUBS));
    }

    public void handleActivityResult(Intent data) {
        // The listener is taken and both fields are cleared before any callback, so the callback
        // may start a new purchase without tripping flagStartAsync.
        PurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        asyncOperation = null;
        // A missing RESPONSE_CODE extra counts as BAD_RESPONSE (-1002), so the purchase is
        // reported as not completed.
        int response = data.getIntExtra("RESPONSE_CODE", BAD_RESPONSE);
        if (response != RESPONSE_OK) {
            listener.onPurchaseFinished(new BillingResult(response, "Purchase not completed."), null);
            return;
        }
        try {
            // The signature is only stored here; verifyPurchase is the separate check.
            Purchase purchase = new Purchase(data.getStringExtra("INAPP_PURCHASE_DATA"), data.getStringExtra("INAPP_DATA_SIGNATURE"));
            listener.onPurchaseFinished(new BillingResult(RESPONSE_OK, "Success"), purchase);
        } catch (JSONException e) {
            listener.onPurchaseFinished(new BillingResult(BAD_RESPONSE, "Failed to parse purchase data."), null);
        }
    }

    /** True only when the purchase's signature verifies against the app's public key. */
    public boolean verifyPurchase(Purchase purchase) {
        try {
            // The key is decoded from base64 into X.509 form on every call; nothing is cached.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64PublicKey)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(key);
            // The signature covers the exact JSON text as received, as UTF-8 bytes, so that text
            // must reach this point unchanged.
            signature.update(purchase.originalJson.getBytes("UTF-8"));
            return signature.verify(Base64.getDecoder().decode(purchase.signature));
        } catch (Exception e) {
            // A key or signature that is missing or malformed verifies nothing.
            return false;
        }
    }

    public void dispose() {
        // After this, service is null, so queries and purchases need startSetup again.
        service = null;
        purchaseListener = null;
    }

    public void flagStartAsync(String operation) throws AsyncInProgressException {
        // Example: with "refresh inventory" flagged, a purchase throws "Can't start async
        // operation (launchPurchaseFlow) because another async operation (refresh inventory) is in
        // progress."
        if (asyncOperation != null) {
            throw new AsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
    }
}
