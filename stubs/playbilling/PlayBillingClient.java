// Stand-in for Play Billing's BillingClientImpl under the name the connection setup uses; the same
// client as billingapi.BillingClientCore (isConnected = isReady, appContext = context). Not rebuilt here.
package playbilling;

import android.content.Context;

import billingapi.BillingClientCore;
import billingapi.PurchasesReceiver;

public final class PlayBillingClient extends BillingClientCore {
    public final Context appContext;
    public BillingServiceConnection serviceConnection;

    public PlayBillingClient(Context context, PurchasesReceiver.Listener purchasesListener) {
        super(context, purchasesListener);
        this.appContext = context;
    }

    public boolean isConnected() {
        return isReady();
    }
}
