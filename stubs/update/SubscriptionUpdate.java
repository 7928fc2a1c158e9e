// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams. Not rebuilt here.
package update;

public final class SubscriptionUpdate {
    public String oldPurchaseToken;
    public int prorationModeValue;
    public int replacementModeValue;
    public String originalExternalTransactionId;

    // The argument only selects this constructor, as in the R8 output.
    public SubscriptionUpdate(Object unused) {
    }

    public int legacyProrationMode() {
        return prorationModeValue;
    }

    public int replacementMode() {
        return replacementModeValue;
    }
}
