// Stand-in for Play Billing's plain getBuyIntent call (R8 lambda; kind unused). Not rebuilt here.
package billingapi;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class BuyIntentCall implements Callable<Bundle> {
    public final BillingClientCore client;
    public final String productId;
    public final String productType;

    public BuyIntentCall(BillingClientCore client, String productId, String productType, int kind) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(productId, productType);
    }
}
