// Stand-in for Play Billing's getBuyIntentExtraParams call (API level, product, type, params, extras).
// Not rebuilt here: the stand-in store answers, the extras are only kept.
package billingapi;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class ExtraParamsBuyIntentCall implements Callable<Bundle> {
    public final BillingClientCore client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final FlowParams params;
    public final Bundle extras;

    public ExtraParamsBuyIntentCall(BillingClientCore client, int apiVersion, String productId, String productType, FlowParams params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(productId, productType);
    }
}
