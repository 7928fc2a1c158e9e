/*
 * Turns one StoreProduct into a purchase request and opens the purchase screen for it, as a
 * one-argument Kotlin function whose result is always Unit. invoke wraps the product and an offer
 * token in a ProductParams, checks the params list (non-empty, one product type, one package
 * name), and fills a FlowParams with a blank SubscriptionUpdate. It then takes the owner's
 * billingClient through a fixed series of gates: purchases listener, readiness, and the
 * subscriptions, extra-params, multi-item, ProductDetails and offer-token features. A request that
 * passes goes through client.submitAsync, either as a buy-intent call with an extras Bundle or as
 * a plain one, and is awaited for up to 5000 ms. A zero response code starts ProxyBillingActivity
 * with the returned BUY_INTENT, while each refusal or failure after the listener check passes
 * p_2.f0(code, 2, outcome) to client.logger.C and reports the outcome through client.notifyResult.
 */
package app.iap.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.ads.zh0;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.play_billing.p_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import billingapi.BillingClientCore;
import billingapi.BillingOutcome;
import billingapi.BillingOutcomes;
import billingapi.BuyIntentCall;
import billingapi.ExtraParamsBuyIntentCall;
import billingapi.FlowParams;
import billingapi.ProductParams;
import billingapi.PurchasesReceiver;
import billingapi.StoreProduct;
import billingapi.SubscriptionOffer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import update.SubscriptionUpdate;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchBillingFlow extends Lambda implements Function1 {
    /**
     * Only the value "subs" makes invoke prefer the first subscription offer's token over the
     * one-time offer token.
     */
    public final String productType = "inapp";
    /**
     * Together with profileId this sets flowParams.accountId: a non-null profileId replaces this
     * value, so accountId is used only when profileId is null.
     */
    public final String accountId = "";
    public final String profileId = "";
    /**
     * Source of billingClient; that field must be initialized before invoke runs, or invoke throws
     * naming mBillingClient.
     */
    public final BillingManager owner;
    /**
     * Supplies the intent checked for a PROXY_PACKAGE extra, and is the context that starts
     * ProxyBillingActivity.
     */
    public final Activity activity;

    public LaunchBillingFlow(BillingManager owner, Activity activity) {
        // Arity 1 matches invoke's single StoreProduct argument.
        super(1);
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * Takes the product as an untyped argument and always returns Unit; launch results are
     * reported through the client rather than returned, validation errors are thrown, and break
     * launch jumps to the return once an outcome has been sent.
     */
    @Override
    public final Object invoke(Object argument) {
        StoreProduct product = (StoreProduct) argument;
        launch: {
            // A null product skips the whole flow without reporting anything.
            if (product != null) {
                ArrayList<ProductParams> builtParams = new ArrayList<>();
                // Field b holds the product and c the offer token; both are checked for null
                // before ProductParams is built from this builder.
                m3_2 paramsBuilder = new m3_2((zh0) null);
                paramsBuilder.b = product;
                // The one-time offer supplies the default token; a product without one leaves c
                // null, which fails the check below unless a subscription offer fills it.
                if (product.oneTimeOffer() != null) {
                    paramsBuilder.c = product.oneTimeOffer().offerToken;
                }
                // Only when productType is "subs" does the first subscription offer's token
                // replace the one-time token; size() - 1 >= 0 is just a non-empty test, and an
                // empty or null list keeps the earlier token.
                if (Intrinsics.areEqual(this.productType, "subs")) {
                    List offers = product.subscriptionOffers;
                    if (offers != null) {
                        SubscriptionOffer offer = (SubscriptionOffer) (offers.size() - 1 >= 0 ? offers.get(0) : null);
                        if (offer != null) {
                            paramsBuilder.c = offer.offerToken;
                        }
                    }
                }
                // A missing product or offer token throws a NullPointerException out of invoke
                // instead of reporting an outcome; e.g. a product whose oneTimeOffer() is null,
                // with productType not "subs", stops here.
                if ((StoreProduct) paramsBuilder.b == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                if ((String) paramsBuilder.c == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                }
                builtParams.add(new ProductParams(paramsBuilder));
                // The validation below is written for many products but sees exactly the one entry
                // just added, so the type loop skips it and the package-name loop only compares
                // that entry with itself.
                ArrayList<ProductParams> paramsList = new ArrayList<>(builtParams);
                String chosenAccountId = this.accountId;
                if (chosenAccountId == null) {
                    chosenAccountId = null;
                }
                // profileId wins when non-null; the chosen value is stored as flowParams.accountId
                // further down.
                String chosenProfileId = this.profileId;
                if (chosenProfileId != null) {
                    chosenAccountId = chosenProfileId;
                }
                // An empty list throws here; the same flag is reused when computing
                // hasPackageName.
                boolean hasProducts = !paramsList.isEmpty();
                if (!hasProducts) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                ProductParams firstParams = paramsList.get(0);
                // Each entry after the first must match the first entry's productType unless its
                // own type is "play_pass_subs"; e.g. [inapp, subs] throws while [inapp,
                // play_pass_subs] passes. A null entry throws before any comparison.
                for (int index = 0; index < paramsList.size(); index++) {
                    ProductParams current = paramsList.get(index);
                    if (current == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    if (index != 0) {
                        StoreProduct currentProduct = current.product;
                        if (!currentProduct.productType.equals(firstParams.product.productType)
                                && !currentProduct.productType.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                }
                // Package names come from each product's JSON through optString; the comparison is
                // skipped when either the first or the current product is "play_pass_subs".
                String packageName = firstParams.product.json.optString("packageName");
                for (ProductParams current : paramsList) {
                    if (!firstParams.product.productType.equals("play_pass_subs")
                            && !current.product.productType.equals("play_pass_subs")
                            && !packageName.equals(current.product.json.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
                FlowParams flowParams = new FlowParams(0);
                // True when the first product's JSON carries a non-empty packageName; it later
                // counts as an extra parameter, so a client without extraParamsSupported refuses
                // the launch.
                flowParams.hasPackageName = hasProducts
                        && !paramsList.get(0).product.json.optString("packageName").isEmpty();
                flowParams.accountId = chosenAccountId;
                flowParams.obfuscatedProfileId = null;
                int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                if (hasOldPurchase != 0 && hasExternalTransaction) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // The update is left blank: no old purchase token, zero proration and replacement
                // values, and no external transaction id.
                SubscriptionUpdate subscriptionUpdate = new SubscriptionUpdate(null);
                subscriptionUpdate.oldPurchaseToken = null;
                subscriptionUpdate.prorationModeValue = 0;
                subscriptionUpdate.replacementModeValue = 0;
                subscriptionUpdate.originalExternalTransactionId = null;
                flowParams.subscriptionUpdate = subscriptionUpdate;
                // skuDetailsList stays empty, so the launch later passes the multi-item gate and
                // builds its bundle from productParamsList.
                flowParams.skuDetailsList = new ArrayList<>();
                flowParams.offerPersonalized = false;
                // Read back later as an e_2 and used through iterator, size, get and isEmpty; its
                // first element becomes launchParams.
                flowParams.productParamsList = com.google.android.gms.internal.play_billing.e_2.o(paramsList);
                BillingClientCore client = this.owner.billingClient;
                // throwUninitializedPropertyAccessException is expected to throw; the throw null only
                // satisfies flow analysis.
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                    throw null;
                }
                Activity launchingActivity = activity;
                // The client must have a broadcastManager whose receiver has a listener; otherwise
                // only MISSING_PURCHASES_LISTENER goes to the logger with code 12, nothing reaches
                // notifyResult, and invoke returns Unit.
                if (client.broadcastManager != null
                        && ((PurchasesReceiver) client.broadcastManager.receiver).listener != null) {
                    // A client that is not ready reports SERVICE_DISCONNECTED with code 2 and
                    // sends no request.
                    if (!client.isReady()) {
                        m3_2 logger = client.logger;
                        BillingOutcome disconnected = BillingOutcomes.SERVICE_DISCONNECTED;
                        logger.C(p_2.f0(2, 2, disconnected));
                        client.notifyResult(disconnected);
                    } else {
                        ArrayList skuDetailsList = new ArrayList<>();
                        // A fresh copy of the SKU list is used for the size checks and bundle
                        // below; here it is empty, so b_2.x receives null.
                        skuDetailsList.addAll((ArrayList) flowParams.skuDetailsList);
                        com.google.android.gms.internal.play_billing.e_2 productParamsList =
                                (com.google.android.gms.internal.play_billing.e_2) flowParams.productParamsList;
                        Iterator skuIterator = skuDetailsList.iterator();
                        android.support.v4.media.b_2.x(skuIterator.hasNext() ? skuIterator.next() : null);
                        Iterator paramsIterator = productParamsList.iterator();
                        // Only the first product params decide the productId and type passed to
                        // either buy-intent call and the skuPackageName added later; further
                        // products travel only in the bundle lists.
                        ProductParams launchParams = (ProductParams) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                        StoreProduct launchProduct = launchParams.product;
                        String productId = launchProduct.productId;
                        String type = launchProduct.productType;
                        // Feature gates run in this order, each reporting its own outcome and code
                        // and stopping at the first failure: subscriptions for "subs" products
                        // (9), extra params (18), multi-item (19), ProductDetails (20).
                        if (type.equals("subs") && !client.subscriptionsSupported) {
                            p_2.e("BillingClient", "Current client doesn't support subscriptions.");
                            m3_2 logger = client.logger;
                            BillingOutcome unsupported = BillingOutcomes.SUBSCRIPTIONS_NOT_SUPPORTED;
                            logger.C(p_2.f0(9, 2, unsupported));
                            client.notifyResult(unsupported);
                        } else {
                            SubscriptionUpdate update;
                            int hasExtraParams;
                            // hasExtraParams is 0 only when no account or profile id, no external
                            // transaction id, both update modes zero, no package name and no
                            // personalization flag are present; any one of these needs
                            // extraParamsSupported.
                            if (flowParams.accountId == null && flowParams.obfuscatedProfileId == null
                                    && (String) (update = (SubscriptionUpdate) flowParams.subscriptionUpdate).originalExternalTransactionId == null
                                    && update.legacyProrationMode() == 0
                                    && ((SubscriptionUpdate) flowParams.subscriptionUpdate).replacementMode() == 0
                                    && !flowParams.hasPackageName && !flowParams.offerPersonalized) {
                                hasExtraParams = 0;
                            } else {
                                hasExtraParams = 1;
                            }
                            if (hasExtraParams != 0 && !client.extraParamsSupported) {
                                p_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                m3_2 logger = client.logger;
                                BillingOutcome unsupported = BillingOutcomes.EXTRA_PARAMS_NOT_SUPPORTED;
                                logger.C(p_2.f0(18, 2, unsupported));
                                client.notifyResult(unsupported);
                            } else if (skuDetailsList.size() > 1 && !client.multiItemSupported) {
                                p_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                m3_2 logger = client.logger;
                                BillingOutcome unsupported = BillingOutcomes.MULTI_ITEM_NOT_SUPPORTED;
                                logger.C(p_2.f0(19, 2, unsupported));
                                client.notifyResult(unsupported);
                            } else if (!productParamsList.isEmpty() && !client.productDetailsSupported) {
                                p_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                m3_2 logger = client.logger;
                                BillingOutcome unsupported = BillingOutcomes.PRODUCT_DETAILS_NOT_SUPPORTED;
                                logger.C(p_2.f0(20, 2, unsupported));
                                client.notifyResult(unsupported);
                            } else {
                                Future future;
                                int failureCode;
                                // Clients with extraParamsSupported get a call carrying an extras
                                // Bundle and failure code 78; others get a plain BuyIntentCall
                                // with just product id and type and failure code 80. The failure
                                // code is recorded only when the response bundle is null.
                                if (client.extraParamsSupported) {
                                    boolean pendingPurchases = client.pendingPurchasesEnabled;
                                    boolean alternativeBilling = client.alternativeBillingEnabled;
                                    String libraryVersion = client.libraryVersion;
                                    Bundle bundle = new Bundle();
                                    // Optional keys below are written only when their value is
                                    // non-empty or non-zero, so unset values are absent from the
                                    // bundle rather than stored empty.
                                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                                    // A non-zero replacement mode takes precedence over the legacy
                                    // proration mode under the same prorationMode key; e.g.
                                    // replacement 2 and legacy 1 store 2, replacement 0 and legacy
                                    // 1 store 1.
                                    if (((SubscriptionUpdate) flowParams.subscriptionUpdate).replacementMode() != 0) {
                                        bundle.putInt("prorationMode", ((SubscriptionUpdate) flowParams.subscriptionUpdate).replacementMode());
                                    } else if (((SubscriptionUpdate) flowParams.subscriptionUpdate).legacyProrationMode() != 0) {
                                        bundle.putInt("prorationMode", ((SubscriptionUpdate) flowParams.subscriptionUpdate).legacyProrationMode());
                                    }
                                    if (!TextUtils.isEmpty(flowParams.accountId)) {
                                        bundle.putString("accountId", flowParams.accountId);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) {
                                        bundle.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId);
                                    }
                                    if (flowParams.offerPersonalized) {
                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty((String) ((SubscriptionUpdate) flowParams.subscriptionUpdate).oldPurchaseToken)) {
                                        bundle.putString("oldSkuPurchaseToken", (String) ((SubscriptionUpdate) flowParams.subscriptionUpdate).oldPurchaseToken);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty((String) ((SubscriptionUpdate) flowParams.subscriptionUpdate).originalExternalTransactionId)) {
                                        bundle.putString("originalExternalTransactionId", (String) ((SubscriptionUpdate) flowParams.subscriptionUpdate).originalExternalTransactionId);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    // These two flags come from the client, not from flowParams,
                                    // so they apply to every launch made on that client.
                                    if (pendingPurchases) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (alternativeBilling) {
                                        bundle.putBoolean("enableAlternativeBilling", true);
                                    }
                                    if (!skuDetailsList.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        Iterator detailsIterator = skuDetailsList.iterator();
                                        if (detailsIterator.hasNext()) {
                                            android.support.v4.media.b_2.x(detailsIterator.next());
                                            throw null;
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (skuDetailsList.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                            if (1 < skuDetailsList.size()) {
                                                android.support.v4.media.b_2.x(skuDetailsList.get(1));
                                                throw null;
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        // Lists are filled in step over every product: an offer
                                        // token for each, details tokens and serialized doc ids
                                        // only when present, and the id and type of each product
                                        // after the first as additional SKUs; e.g. products A and
                                        // B give offer tokens for A and B and additionalSkus
                                        // holding only B's id.
                                        ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                        ArrayList<String> detailsTokens = new ArrayList<>();
                                        ArrayList<String> offerTokens = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        for (int index = 0; index < productParamsList.size(); index++) {
                                            ProductParams current = (ProductParams) productParamsList.get(index);
                                            StoreProduct currentProduct = current.product;
                                            if (!currentProduct.detailsToken.isEmpty()) {
                                                detailsTokens.add(currentProduct.detailsToken);
                                            }
                                            offerTokens.add(current.offerToken);
                                            if (!TextUtils.isEmpty(currentProduct.serializedDocId)) {
                                                serializedDocIds.add(currentProduct.serializedDocId);
                                            }
                                            if (index > 0) {
                                                additionalSkus.add(((ProductParams) productParamsList.get(index)).product.productId);
                                                additionalSkuTypes.add(((ProductParams) productParamsList.get(index)).product.productType);
                                            }
                                        }
                                        // This key is always put on this branch, so the
                                        // offer-token gate below applies to every launch built
                                        // from productParamsList.
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                        if (!detailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // Clients without offerTokensSupported report
                                    // OFFER_TOKENS_NOT_SUPPORTED with code 21 and send no request.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokensSupported) {
                                        m3_2 logger = client.logger;
                                        BillingOutcome unsupported = BillingOutcomes.OFFER_TOKENS_NOT_SUPPORTED;
                                        logger.C(p_2.f0(21, 2, unsupported));
                                        client.notifyResult(unsupported);
                                        break launch;
                                    }
                                    int hasSkuPackage;
                                    // hasSkuPackage records whether skuPackageName went into the
                                    // bundle; it selects API level 15 below when level 17 does not
                                    // apply.
                                    if (!TextUtils.isEmpty(launchParams.product.json.optString("packageName"))) {
                                        bundle.putString("skuPackageName", launchParams.product.json.optString("packageName"));
                                        hasSkuPackage = 1;
                                    } else {
                                        hasSkuPackage = 0;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // The launching Activity's own intent may name a
                                    // PROXY_PACKAGE; its name and that package's versionName are
                                    // forwarded, or "package not found" when PackageManager cannot
                                    // find it. A null intent is passed to p_2.e and the launch
                                    // continues.
                                    Intent intent = launchingActivity.getIntent();
                                    if (intent == null) {
                                        p_2.e("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                    client.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException ex) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // Highest buy-intent API level the connected service supports
                                    int apiVersion = client.productDetailsSupported && !productParamsList.isEmpty() ? 17
                                            : client.packageNameSupported && hasSkuPackage != 0 ? 15
                                            : client.pendingPurchasesEnabled ? 9 : 6;
                                    // E.g. productDetailsSupported with a non-empty product list
                                    // selects 17; otherwise packageNameSupported with a
                                    // skuPackageName selects 15; otherwise enabled pending
                                    // purchases select 9, else 6. Both calls go through
                                    // submitAsync with the value 5000 and the client's handler.
                                    future = client.submitAsync(new ExtraParamsBuyIntentCall(client, apiVersion, productId, type, flowParams, bundle),
                                            5000L, null, client.handler);
                                    failureCode = 78;
                                } else {
                                    future = client.submitAsync(new BuyIntentCall(client, productId, type, 0), 5000L, null, client.handler);
                                    failureCode = 80;
                                }
                                try {
                                    // A null future is reported as SERVICE_DISCONNECTED with code
                                    // 25.
                                    if (future == null) {
                                        m3_2 logger = client.logger;
                                        BillingOutcome disconnected = BillingOutcomes.SERVICE_DISCONNECTED;
                                        logger.C(p_2.f0(25, 2, disconnected));
                                        client.notifyResult(disconnected);
                                        break launch;
                                    }
                                    // Waits up to 5000 ms; a timeout or cancellation goes to the
                                    // first catch, and any other exception, including one thrown
                                    // while reading the response, goes to the second.
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = p_2.a(response, "BillingClient");
                                    String debugMessage = p_2.c(response, "BillingClient");
                                    // A non-zero response code is turned into an outcome from the
                                    // code and debug message; the logged code is 23 when a
                                    // response bundle exists, and the call's failure code, 78 or
                                    // 80, when it is null.
                                    if (responseCode != 0) {
                                        p_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        BillingOutcome outcome = BillingOutcomes.of(responseCode, debugMessage);
                                        client.logger.C(p_2.f0(response != null ? 23 : failureCode, 2, outcome));
                                        client.notifyResult(outcome);
                                        break launch;
                                    }
                                    // On success the BUY_INTENT PendingIntent is handed to
                                    // ProxyBillingActivity, started from the stored Activity;
                                    // notifyResult is not called on this path.
                                    Intent proxyIntent = new Intent(launchingActivity, ProxyBillingActivity.class);
                                    proxyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    launchingActivity.startActivity(proxyIntent);
                                } catch (TimeoutException | CancellationException ex) {
                                    p_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect",
                                            ex);
                                    m3_2 logger = client.logger;
                                    BillingOutcome timeout = BillingOutcomes.SERVICE_TIMEOUT;
                                    logger.C(p_2.f0(4, 2, timeout));
                                    client.notifyResult(timeout);
                                    break launch;
                                } catch (Exception ex) {
                                    p_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect",
                                            ex);
                                    m3_2 logger = client.logger;
                                    BillingOutcome disconnected = BillingOutcomes.SERVICE_DISCONNECTED;
                                    logger.C(p_2.f0(5, 2, disconnected));
                                    client.notifyResult(disconnected);
                                    break launch;
                                }
                                BillingOutcome ok = BillingOutcomes.OK;
                            }
                        }
                    }
                } else {
                    client.logger.C(p_2.f0(12, 2, BillingOutcomes.MISSING_PURCHASES_LISTENER));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
