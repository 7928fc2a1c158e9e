package purchase;

import android.app.Activity;
import android.util.Log;

import java.util.List;
import java.util.Map;

import app.iap.billing.ProductDetailsInfo;
import app.iap.billing.PurchaseInfo;
import app.iap.billing.PurchaseListener;
import zalbezo.incomegenerator.income.PurchaseRevenue;

/**
 * The remove-ads purchase listener (also named adnet.PurchaseListener). Mode 0 serves the
 * PurchaseRevenue screen, mode 1 the billing connection the app opens at start-up. What a purchase
 * or a restore does is written out in the app's PurchaseTask; prices and failures come here.
 */
public final class RemoveAdsListener implements PurchaseListener {
    public final Activity activity;
    public final int mode;

    public RemoveAdsListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onPricesUpdated(Map<String, List<ProductDetailsInfo>> prices) {
        switch (mode) {
            case 0:
                ((PurchaseRevenue) activity).showPrice(prices.get(PurchaseRevenue.PRODUCT_ID));
                break;
            default:
                // The start-up connection only restores; no screen shows a price.
                break;
        }
    }

    @Override
    public void onPurchaseFailed(PurchaseInfo purchaseInfo, Integer billingResponseCode) {
        switch (mode) {
            case 0:
                ((PurchaseRevenue) activity).showPurchaseFailed(billingResponseCode);
                break;
            default:
                // Start-up failures have no screen, so they are only logged. A null code prints as
                // "null".
                Log.w("RemoveAds", "purchase not completed, response code " + billingResponseCode);
                break;
        }
    }
}
