// Stand-in for Google-IAP's main-thread runnable that reports a failed purchase to every purchase
// listener (kind 1, the only kind posted). Not rebuilt here.
package work;

import java.util.ArrayList;

import app.iap.billing.PurchaseInfo;
import app.iap.billing.PurchaseListener;
import app.iap.billing.PurchaseNotifier;

public final class PurchaseUpdateTask implements Runnable {
    public final PurchaseNotifier notifier;
    public final PurchaseInfo purchaseInfo;
    public final Integer code;

    public PurchaseUpdateTask(PurchaseNotifier notifier, PurchaseInfo purchaseInfo, Integer code, int kind) {
        this.notifier = notifier;
        this.purchaseInfo = purchaseInfo;
        this.code = code;
    }

    @Override
    public void run() {
        for (PurchaseListener listener : new ArrayList<PurchaseListener>(notifier.listeners)) {
            listener.onPurchaseFailed(purchaseInfo, code);
        }
    }
}
