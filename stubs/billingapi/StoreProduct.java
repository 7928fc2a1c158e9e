// Stand-in for Play Billing's ProductDetails, parsed from the store's JSON like the real class.
// Not rebuilt here.
package billingapi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class StoreProduct {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String title;
    public final String description;
    public final String detailsToken;
    public final String serializedDocId;
    // Null for one-time products.
    public final List<SubscriptionOffer> subscriptionOffers;
    private final OneTimeOffer oneTimeOffer;

    public StoreProduct(String jsonText) throws JSONException {
        json = new JSONObject(jsonText);
        productId = json.optString("productId");
        productType = json.optString("type");
        if (productId.isEmpty() || productType.isEmpty()) {
            throw new IllegalArgumentException("Product id and type must be provided.");
        }
        title = json.optString("title");
        description = json.optString("description");
        detailsToken = json.optString("skuDetailsToken");
        serializedDocId = json.optString("serializedDocid", null);
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers != null) {
            subscriptionOffers = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                subscriptionOffers.add(new SubscriptionOffer(offers.getJSONObject(i)));
            }
        } else {
            subscriptionOffers = null;
        }
        JSONObject oneTime = json.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = oneTime != null ? new OneTimeOffer(oneTime) : null;
    }

    public OneTimeOffer oneTimeOffer() {
        return oneTimeOffer;
    }

    // Stand-in for ProductDetails.OneTimePurchaseOfferDetails.
    public static final class OneTimeOffer {
        public final String formattedPrice;
        public final long priceAmountMicros;
        public final String priceCurrencyCode;
        public final String offerToken;

        OneTimeOffer(JSONObject json) {
            formattedPrice = json.optString("formattedPrice");
            priceAmountMicros = json.optLong("priceAmountMicros");
            priceCurrencyCode = json.optString("priceCurrencyCode");
            offerToken = json.optString("offerIdToken");
        }
    }
}
