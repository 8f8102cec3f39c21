package app.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the user owns, by SKU.
 */
public class Inventory {
    public final Map<String, Purchase> purchases = new HashMap<>();

    /**
     * Null when the user owns no purchase of that SKU.
     */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
