/*
 * Parses the purchase JSON once, on construction, and keeps the raw text and signature unchanged,
 * so verifyPurchase checks exactly the bytes that were signed.
 */
package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the billing service reports it: its JSON and the signature over that JSON.
 */
public class Purchase {
    public final String originalJson;
    public final String signature;
    public final String sku;
    public final long purchaseTime;
    public final boolean autoRenewing;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        JSONObject json = new JSONObject(originalJson);
        // productId is required: getString throws JSONException when it is absent.
        sku = json.getString("productId");
        // optLong and optBoolean give 0 and false when these fields are missing.
        purchaseTime = json.optLong("purchaseTime");
        autoRenewing = json.optBoolean("autoRenewing");
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }
}
