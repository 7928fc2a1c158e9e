// Stand-in for Play Billing's BillingResult as the setup path names it (= billingapi.BillingOutcome). Not rebuilt here.
package playbilling;

import billingapi.BillingOutcome;

public final class BillingStatus extends BillingOutcome {
    public BillingStatus(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
