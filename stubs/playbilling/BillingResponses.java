// Stand-in for Play Billing's fixed BillingResults of the connection setup (= billingapi.BillingOutcomes). Not rebuilt here.
package playbilling;

public final class BillingResponses {
    public static final BillingStatus ok = new BillingStatus(0, "");
    public static final BillingStatus alreadyConnected = new BillingStatus(0, "");
    public static final BillingStatus alreadyConnecting = new BillingStatus(5, "Client is already in the process of connecting to billing service.");
    public static final BillingStatus clientClosed = new BillingStatus(5, "Client was already closed and can't be reused. Please create another instance.");
    public static final BillingStatus serviceUnavailable = new BillingStatus(3, "Billing service unavailable on device.");

    private BillingResponses() {
    }
}
