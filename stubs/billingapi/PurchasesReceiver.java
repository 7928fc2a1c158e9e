// Stand-in for Play Billing's purchases-updated receiver (holds the PurchasesUpdatedListener). Not rebuilt here.
package billingapi;

import java.util.List;

import app.iap.billing.PurchaseInfo;

public final class PurchasesReceiver {
    public final Listener listener;

    public PurchasesReceiver(Listener listener) {
        this.listener = listener;
    }

    // Play Billing's PurchasesUpdatedListener; the stand-in store hands out the IAP purchase records directly.
    public interface Listener {
        void onPurchasesUpdated(BillingOutcome result, List<PurchaseInfo> purchases);
    }
}
