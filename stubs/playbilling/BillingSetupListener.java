// Stand-in for Play Billing's BillingClientStateListener (setup result). Not rebuilt here.
package playbilling;

public interface BillingSetupListener {
    /**
     * Lacks Play Billing's onBillingServiceDisconnected callback.
     */
    void onBillingSetupFinished(BillingStatus billingResult);
}
