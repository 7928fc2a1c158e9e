// Stand-in for Google-IAP's BillingService (R8 name BillingManager): the connector's manager over
// the Play Billing stand-in (billingapi/playbilling). Not rebuilt here. It queries the products,
// launches the purchase through the app's LaunchBillingFlow, and passes purchases to the app's
// PurchaseTask (purchased or restored) or failures to PurchaseUpdateTask. As in the library, each
// purchase is first checked against the licence key (SHA1withRSA over its original JSON) and dropped
// when the key or signature is not valid: with the app's placeholder key every purchase is dropped.
package app.iap.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import billingapi.BillingOutcome;
import billingapi.PurchasesReceiver;
import billingapi.StoreProduct;
import kotlin.jvm.functions.Function0;
import playbilling.PlayBillingClient;

public final class BillingManager extends PurchaseNotifier implements PurchasesReceiver.Listener {
    public final Context context;
    public final List<String> nonConsumableIds;
    public final List<String> consumableIds;
    public final List<String> subscriptionIds;
    public String licenseKey;
    // The Play Billing client (LaunchBillingFlow reads it as a BillingClientCore).
    public PlayBillingClient billingClient;
    public boolean setupStarted;
    // Product id -> details, filled by the product queries.
    public final Map<String, StoreProduct> productDetails = Collections.synchronizedMap(new LinkedHashMap<>());

    public BillingManager(Context context, List nonConsumableIds, List consumableIds, List subscriptionIds) {
        this.context = context;
        this.nonConsumableIds = nonConsumableIds;
        this.consumableIds = consumableIds != null ? consumableIds : new ArrayList<>();
        this.subscriptionIds = subscriptionIds != null ? subscriptionIds : new ArrayList<>();
    }

    public void log(String message) {
        Log.d("GoogleIAP", message);
    }

    // Queries the details of productIds of one type, tells the purchase listeners the prices, then
    // runs done, also when the client is not ready or there is nothing to query.
    public static void queryProducts(BillingManager manager, List<String> productIds, String productType, Function0 done) {
        PlayBillingClient client = manager.billingClient;
        if (client == null || !client.isReady()) {
            manager.log("product query skipped: billing client not connected");
            done.invoke();
            return;
        }
        if (productIds.isEmpty()) {
            done.invoke();
            return;
        }
        client.queryProductDetails(productIds, productType, (result, products) -> {
            if (result.responseCode == 0) {
                for (StoreProduct product : products) {
                    manager.productDetails.put(product.productId, product);
                }
                manager.postPrices();
            } else {
                manager.log("product query failed: " + result);
            }
            done.invoke();
        });
    }

    // Google-IAP's buy(): only a product whose details are known can be bought.
    public void purchase(Activity activity, String productId) {
        if (billingClient == null || !billingClient.isReady() || !productDetails.containsKey(productId)) {
            log("purchase skipped: client not connected or product unknown");
            return;
        }
        new LaunchBillingFlow(this, activity).invoke(productDetails.get(productId));
    }

    @Override
    public void onPurchasesUpdated(BillingOutcome result, List<PurchaseInfo> purchases) {
        int code = result.responseCode;
        log("purchases updated: code " + code + ", " + result.debugMessage);
        if (code != 0) {
            postPurchaseUpdate(this, null, code, 1);
        }
        switch (code) {
            case 0:
                if (purchases == null) {
                    postPurchaseUpdate(this, null, code, 1);
                } else {
                    processPurchases(purchases, false);
                }
                break;
            case 1:
                log("purchase cancelled by the user");
                break;
            case 7:
                // Already owned: a purchase sync delivers it as restored.
                log("product already owned: syncing purchases");
                new BillingActionWrapper(this, 0).invoke();
                break;
            default:
                break;
        }
    }

    // Purchased and pending purchases of a known product go to the listeners (through the app's
    // PurchaseTask: mode 1 one-time products, mode 0 subscriptions); any other is reported failed.
    public void processPurchases(List<PurchaseInfo> purchases, boolean isRestore) {
        if (purchases == null || purchases.isEmpty()) {
            log("processPurchases: none");
            return;
        }
        log("processPurchases: " + purchases.size() + " purchase(s)");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        for (PurchaseInfo purchase : purchases) {
            boolean purchaseSuccess = purchase.purchaseState == 1 || purchase.purchaseState == 2;
            StoreProduct product = productDetails.get(purchase.sku);
            if (purchaseSuccess && product != null) {
                if (!isSignatureValid(licenseKey, purchase)) {
                    Log.e("GoogleIAP", "purchase dropped, signature not valid: " + purchase);
                    continue;
                }
                boolean subscription = "subs".equals(product.productType);
                // A consumed product is owned once, so it never counts as restored.
                boolean restored = isRestore && !consumableIds.contains(purchase.sku);
                mainHandler.post(new PurchaseTask(this, purchase, restored, subscription ? 0 : 1));
            } else {
                Log.e("GoogleIAP", "purchase failed: " + purchase + ", product known: " + (product != null));
                postPurchaseUpdate(this, purchase, null, 2);
            }
        }
    }

    // Google-IAP's Security.verifyPurchase: the key is a Base64 X.509 RSA public key, the signature
    // Base64 SHA1withRSA over the purchase's original JSON; a missing or undecodable one fails.
    static boolean isSignatureValid(String base64Key, PurchaseInfo purchase) {
        if (TextUtils.isEmpty(base64Key) || TextUtils.isEmpty(purchase.originalJson) || TextUtils.isEmpty(purchase.signature)) {
            Log.w("GoogleIAP", "purchase not verified: key, data or signature missing");
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT))));
            verifier.update(purchase.originalJson.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(purchase.signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.w("GoogleIAP", "purchase not verified: " + e);
            return false;
        }
    }

    // Body of Google-IAP's suspending syncPurchases (owned purchases delivered as restored). The
    // stand-in client answers at once, so this never suspends and returns Unit.
    public static Object awaitBillingTask(BillingManager manager, BillingContinuation continuation) {
        PlayBillingClient client = manager.billingClient;
        if (client == null || !client.isReady()) {
            manager.log("purchase sync skipped: billing client not connected");
            return kotlin.Unit.INSTANCE;
        }
        manager.log("Syncing purchases");
        manager.processPurchases(client.queryPurchases("inapp"), true);
        manager.processPurchases(client.queryPurchases("subs"), true);
        return kotlin.Unit.INSTANCE;
    }

    // Google-IAP's updatePrices: every known product's offers, to every purchase listener.
    private void postPrices() {
        Map<String, List<ProductDetailsInfo>> prices = new LinkedHashMap<>();
        synchronized (productDetails) {
            for (StoreProduct product : productDetails.values()) {
                List<ProductDetailsInfo> offers = new ArrayList<>();
                StoreProduct.OneTimeOffer offer = product.oneTimeOffer();
                if (offer != null) {
                    offers.add(new ProductDetailsInfo(product.title, product.description, offer.formattedPrice,
                            offer.priceAmountMicros / 1_000_000.0, offer.priceCurrencyCode, null, null, null));
                } else {
                    offers.add(new ProductDetailsInfo(product.title, product.description, null, null, null, null, null, null));
                }
                prices.put(product.productId, offers);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (PurchaseListener listener : new ArrayList<PurchaseListener>(listeners)) {
                listener.onPricesUpdated(prices);
            }
        });
    }
}
