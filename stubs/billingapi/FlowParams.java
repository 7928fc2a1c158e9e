// Stand-in for Play Billing's BillingFlowParams (fields the launch flow fills and reads). Not rebuilt here.
package billingapi;

public final class FlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String obfuscatedProfileId;
    // update.SubscriptionUpdate
    public Object subscriptionUpdate;
    // ArrayList of SkuDetails (always empty in this app)
    public Object skuDetailsList;
    public boolean offerPersonalized;
    // play_billing.e_2 of ProductParams
    public Object productParamsList;

    // The int only selects this constructor, as in the R8 output.
    public FlowParams(int unused) {
    }
}
