// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams, built from the m3_2 builder. Not rebuilt here.
package billingapi;

import com.google.android.gms.internal.measurement.m3_2;

public final class ProductParams {
    public final StoreProduct product;
    public final String offerToken;

    public ProductParams(m3_2 builder) {
        this.product = (StoreProduct) builder.b;
        this.offerToken = (String) builder.c;
    }
}
