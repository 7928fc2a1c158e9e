package ui;

import app.iap.billing.ProductDetailsInfo;

/**
 * The price banner of the remove-ads screen: the offer it shows. DispatchRunnable kind 25 reveals
 * the banner's view and records this offer with PurchaseRevenue.record.
 */
public final class RevenueBanner {
    /**
     * The offer shown here is the same one recorded when the banner is revealed.
     */
    public final ProductDetailsInfo data;

    public RevenueBanner(ProductDetailsInfo data) {
        this.data = data;
    }
}
