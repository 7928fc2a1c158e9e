// Stand-in for Play Billing's service connection to the Play Store billing service. Not rebuilt here:
// it does not speak the service's protocol; once the service is bound it reports the client
// connected (the stand-in store answers all later requests).
package playbilling;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.p_2;

public final class BillingServiceConnection implements ServiceConnection {
    public final PlayBillingClient client;
    public final BillingSetupListener listener;

    public BillingServiceConnection(PlayBillingClient client, BillingSetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        p_2.d("BillingClient", "Billing service connected.");
        client.onConnected();
        client.logger.E(p_2.i0(6));
        listener.onBillingSetupFinished(BillingResponses.ok);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        p_2.e("BillingClient", "Billing service disconnected.");
        // Play Billing also tells the listener of the disconnect; this stub only resets the state.
        client.connectionState = 0;
    }
}
