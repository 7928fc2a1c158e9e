// Stand-in for Google-IAP's PurchaseServiceListener/BillingServiceListener (purchase listeners, the
// manager's "listeners" list). Purchased/restored are dispatched by the app's PurchaseTask itself;
// these are the two events it leaves to the listener. Not rebuilt here.
package app.iap.billing;

import java.util.List;
import java.util.Map;

public interface PurchaseListener {
    // Product id -> its offers' prices, after the store answered a product query.
    void onPricesUpdated(Map<String, List<ProductDetailsInfo>> prices);

    // A purchase that did not go through; either argument may be null.
    void onPurchaseFailed(PurchaseInfo purchaseInfo, Integer billingResponseCode);
}
