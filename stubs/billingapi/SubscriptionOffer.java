// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (offer token). Not rebuilt here.
package billingapi;

import org.json.JSONObject;

public final class SubscriptionOffer {
    public final String offerToken;

    public SubscriptionOffer(JSONObject json) {
        this.offerToken = json.optString("offerIdToken");
    }
}
