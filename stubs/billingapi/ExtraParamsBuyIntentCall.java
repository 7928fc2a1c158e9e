// Stand-in for Play Billing's getBuyIntentExtraParams call (API level, product, type, params, extras).
// Not rebuilt here: the stand-in store answers from the product and type alone, as for BuyIntentCall.
package billingapi;

import android.os.Bundle;

public final class ExtraParamsBuyIntentCall extends BuyIntentCall {
    public ExtraParamsBuyIntentCall(BillingClientCore client, int apiVersion, String productId, String productType, FlowParams params, Bundle extras) {
        super(client, productId, productType, 0);
    }
}
