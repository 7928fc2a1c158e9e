// Stand-in for Play Billing's BillingClientImpl (= playbilling.PlayBillingClient). Not rebuilt here:
// it talks to no Play Store. Its store knows every product asked for (price unknown) and sells
// nothing: a buy answers BILLING_UNAVAILABLE and no purchase is owned, so the app stays unpaid.
// Only a test's own call, grantPurchaseForTests(productId), makes the store sell and list that product.
package billingapi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.m3_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import app.iap.billing.PurchaseInfo;

public class BillingClientCore {
    // Purchases the test's user has made: product id -> purchase time. Static, like a store account.
    private static final Map<String, Long> purchasesForTests = Collections.synchronizedMap(new LinkedHashMap<>());

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final m3_2 logger = new m3_2("BillingClient");
    public final BroadcastManager broadcastManager;
    public final String libraryVersion = "7.0.0";
    // 0 disconnected, 1 connecting, 2 connected, 3 closed.
    public int connectionState;
    // What the connected service supports; set when the connection is made.
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean offerTokensSupported;
    public boolean packageNameSupported;
    public boolean pendingPurchasesEnabled = true;
    public boolean alternativeBillingEnabled;

    public BillingClientCore(Context context, PurchasesReceiver.Listener purchasesListener) {
        this.context = context;
        this.broadcastManager = new BroadcastManager(new PurchasesReceiver(purchasesListener));
    }

    /** Test hook: the store now sells productId to the test's user and lists it as owned. */
    public static void grantPurchaseForTests(String productId) {
        purchasesForTests.put(productId, System.currentTimeMillis());
    }

    /** Test hook: forget every purchase granted by grantPurchaseForTests. */
    public static void clearPurchasesForTests() {
        purchasesForTests.clear();
    }

    public boolean isReady() {
        return connectionState == 2;
    }

    // Marks the client connected with the features of a current Play Store billing service.
    public void onConnected() {
        connectionState = 2;
        subscriptionsSupported = true;
        extraParamsSupported = true;
        multiItemSupported = true;
        productDetailsSupported = true;
        offerTokensSupported = true;
        packageNameSupported = true;
    }

    // A launch-flow outcome goes to the purchases listener on the main thread, with no purchases.
    public void notifyResult(BillingOutcome result) {
        PurchasesReceiver.Listener listener = broadcastManager.receiver.listener;
        if (listener != null) {
            handler.post(() -> listener.onPurchasesUpdated(result, null));
        }
    }

    // The stand-in does no I/O, so the call runs at once and the returned future is already done.
    public Future submitAsync(Callable call, long timeoutMillis, Runnable onTimeout, Handler callbackHandler) {
        // timeoutMillis, onTimeout and callbackHandler are ignored and the call runs on the
        // caller's thread, whereas Play Billing runs it on a background executor and calls
        // onTimeout when the call is late.
        FutureTask task = new FutureTask(call);
        task.run();
        return task;
    }

    public void queryProductDetails(List<String> productIds, String productType, ProductDetailsListener listener) {
        if (!isReady()) {
            handler.post(() -> listener.onProductDetailsResponse(BillingOutcomes.SERVICE_DISCONNECTED, new ArrayList<>()));
            return;
        }
        List<StoreProduct> products = new ArrayList<>();
        try {
            for (String productId : productIds) {
                products.add(new StoreProduct(productJson(productId, productType).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> listener.onProductDetailsResponse(BillingOutcomes.OK, products));
    }

    // Owned purchases of one type; only products granted by a test are owned.
    public List<PurchaseInfo> queryPurchases(String productType) {
        List<PurchaseInfo> owned = new ArrayList<>();
        // Subscriptions are never listed as owned here, whereas Play Billing also lists active
        // subscriptions under "subs".
        if (!"inapp".equals(productType)) {
            return owned;
        }
        synchronized (purchasesForTests) {
            for (Map.Entry<String, Long> entry : purchasesForTests.entrySet()) {
                owned.add(purchaseOf(entry.getKey(), entry.getValue()));
            }
        }
        return owned;
    }

    // The service's answer to a buy-intent request. A granted product is bought at once (the stand-in
    // has no payment screen) and its purchase reaches the purchases listener after the launch flow.
    public Bundle buyIntent(String productId, String productType) {
        Bundle response = new Bundle();
        Long purchaseTime = purchasesForTests.get(productId);
        // A granted id is still refused when it is bought as a subscription.
        if (purchaseTime == null || !"inapp".equals(productType)) {
            response.putInt("RESPONSE_CODE", 3);
            response.putString("DEBUG_MESSAGE", "Billing stand-in: there is no store to pay in.");
            return response;
        }
        List<PurchaseInfo> purchases = Collections.singletonList(purchaseOf(productId, purchaseTime));
        PurchasesReceiver.Listener listener = broadcastManager.receiver.listener;
        handler.post(() -> listener.onPurchasesUpdated(BillingOutcomes.OK, purchases));
        response.putInt("RESPONSE_CODE", 0);
        return response;
    }

    private JSONObject productJson(String productId, String productType) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("productId", productId);
        json.put("type", productType);
        json.put("title", productId);
        json.put("name", productId);
        json.put("description", "");
        json.put("packageName", context.getPackageName());
        // The stand-in knows no price: "XXX" is the ISO 4217 code for "no currency".
        JSONObject offer = new JSONObject();
        offer.put("formattedPrice", "n/a");
        offer.put("priceAmountMicros", 0L);
        offer.put("priceCurrencyCode", "XXX");
        offer.put("offerIdToken", "stand-in-offer:" + productId);
        if ("subs".equals(productType)) {
            json.put("subscriptionOfferDetails", new org.json.JSONArray().put(offer));
        } else {
            json.put("oneTimePurchaseOfferDetails", offer);
        }
        return json;
    }

    private PurchaseInfo purchaseOf(String productId, long purchaseTime) {
        String token = "stand-in-token:" + productId;
        JSONObject json = new JSONObject();
        try {
            json.put("packageName", context.getPackageName());
            json.put("productId", productId);
            json.put("purchaseTime", purchaseTime);
            json.put("purchaseState", 0);
            json.put("purchaseToken", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Purchase state 1 = PURCHASED; the stand-in store signs nothing.
        return new PurchaseInfo(1, "", false, false, null, json.toString(), context.getPackageName(),
                purchaseTime, token, "", productId, null);
    }

    // Play Billing's BillingBroadcastManager: holds the receiver that carries purchase updates.
    public static final class BroadcastManager {
        public final PurchasesReceiver receiver;

        BroadcastManager(PurchasesReceiver receiver) {
            this.receiver = receiver;
        }
    }

    // Play Billing's ProductDetailsResponseListener.
    public interface ProductDetailsListener {
        void onProductDetailsResponse(BillingOutcome result, List<StoreProduct> products);
    }
}
