/*
 * Sets up Play billing for a BillingManager and feeds the outcome back into it. The main
 * constructor builds the manager from the application context and the id lists, then creates a
 * PlayBillingClient. It then either reports an immediate status or binds to the Play Store billing
 * service. Either way the status goes to a second facade that wraps the same manager. On response
 * code 0, onBillingSetupFinished starts the product query chain.
 */
package app.iap.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.play_billing.p_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import playbilling.BillingResponses;
import playbilling.BillingServiceConnection;
import playbilling.BillingSetupListener;
import playbilling.BillingStatus;
import playbilling.PlayBillingClient;

public final class BillingConnectorFacade implements BillingSetupListener {
    public final BillingManager billingManager;

    public BillingConnectorFacade(Context context, List nonConsumableKeys, ArrayList consumablesIds, ArrayList subscriptionsIds) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(nonConsumableKeys, "nonConsumableKeys");

        Context context2 = context.getApplicationContext();
        if (context2 == null) {
            context2 = context;
        }

        billingManager = new BillingManager(context2, nonConsumableKeys, consumablesIds, subscriptionsIds);
        BillingManager billingConnector = (BillingManager) getController();

        billingConnector.licenseKey = "YOUR_PLAY_LICENSE_PUBLIC_KEY";
        Context appContext = billingConnector.context;

        if (appContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        PlayBillingClient billingClient = new PlayBillingClient(appContext, billingConnector);
        billingConnector.billingClient = billingClient;
        // This listener wraps the same manager, so setup callbacks it receives update this
        // manager's state.
        final BillingConnectorFacade setupListener = new BillingConnectorFacade(billingConnector);

        // Exactly one branch runs: a connected client, state 1 and state 3 each report a status at
        // once without binding, and any other state starts a new bind.
        if (billingClient.isConnected()) {
            p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            m3_2 logger = billingClient.logger;

            logger.E(p_2.i0(6));
            setupListener.onBillingSetupFinished(BillingResponses.alreadyConnected);
        } else if (billingClient.connectionState == 1) {
            p_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
            m3_2 logger = billingClient.logger;
            BillingStatus status = BillingResponses.alreadyConnecting;

            logger.C(p_2.f0(37, 6, status));
            setupListener.onBillingSetupFinished(status);
        } else if (billingClient.connectionState == 3) {
            p_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            m3_2 logger = billingClient.logger;
            BillingStatus status = BillingResponses.clientClosed;

            logger.C(p_2.f0(38, 6, status));
            setupListener.onBillingSetupFinished(status);
        } else {
            // State 1 is set before binding, so another setup attempt through this code during the
            // bind takes the still-connecting branch above.
            billingClient.connectionState = 1;
            p_2.d("BillingClient", "Starting in-app billing setup.");
            billingClient.serviceConnection = new BillingServiceConnection(billingClient, setupListener);

            // Bind explicitly to the billing service of the Play Store app.
            Intent bindIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            bindIntent.setPackage("com.android.vending");
            // Only the first matching service is used, and it must belong to the Play Store
            // package and have a class name.
            List services = billingClient.appContext.getPackageManager().queryIntentServices(bindIntent, 0);

            // errorCode is only logged: 41 when no service matches, 1 when the match lacks
            // ServiceInfo, 40 for a wrong package or missing class name, and 39 when bindService
            // refuses. Every one of these reports serviceUnavailable.
            int errorCode;
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = ((ResolveInfo) services.get(0)).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent explicitIntent = new Intent(bindIntent);
                        explicitIntent.setComponent(component);
                        explicitIntent.putExtra("playBillingLibraryVersion", billingClient.libraryVersion);
                        // Flag 1 is Context.BIND_AUTO_CREATE. On a successful bind the constructor
                        // returns here, leaving the setup result to the service connection, which
                        // holds setupListener.
                        if (billingClient.appContext.bindService(explicitIntent, billingClient.serviceConnection, 1)) {
                            p_2.d("BillingClient", "Service was bonded successfully.");
                            ((BillingManager) getController()).setupStarted = true;
                            return;
                        }

                        p_2.e("BillingClient", "Connection to Billing service is blocked.");
                        errorCode = 39;
                    } else {
                        p_2.e("BillingClient", "The device doesn't have valid Play Store.");
                        errorCode = 40;
                    }
                } else {
                    errorCode = 1;
                }
            } else {
                errorCode = 41;
            }

            // Resetting to state 0 lets a later setup attempt take the binding branch again
            // instead of being treated as still connecting.
            billingClient.connectionState = 0;
            p_2.d("BillingClient", "Billing service unavailable on device.");
            m3_2 logger = billingClient.logger;
            BillingStatus status = BillingResponses.serviceUnavailable;

            logger.C(p_2.f0(errorCode, 6, status));
            setupListener.onBillingSetupFinished(status);
        }

        ((BillingManager) getController()).setupStarted = true;
    }

    /**
     * Returns the manager typed as PurchaseNotifier, which callers cast back to BillingManager.
     * The check fails only for a facade built with a null manager.
     */
    public PurchaseNotifier getController() {
        BillingManager billingManager = this.billingManager;
        if (billingManager == null) {
            throw new RuntimeException("Call IapConnector to initialize billing service");
        }
        return billingManager;
    }

    public void onBillingSetupFinished(BillingStatus billingResult) {
        Intrinsics.checkNotNull(billingResult, "billingResult");
        String str = "onBillingSetupFinishedOkay: billingResult: " + billingResult;

        BillingManager controller = this.billingManager;
        controller.log(str);

        // Only code 0 counts as success. It posts the refresh with true and queries
        // non-consumables with a mode 2 wrapper, which leads on to consumables, subscriptions and
        // then the purchase sync. Any other code just posts the refresh with false.
        int responseCode = billingResult.responseCode;
        boolean isOk = responseCode == 0;

        if (isOk) {
            controller.postRefresh(responseCode, true);
            BillingManager.queryProducts(controller, controller.nonConsumableIds, "inapp", new BillingActionWrapper(controller, 2));
        } else {
            controller.postRefresh(responseCode, false);
        }
    }

    // Purchase listeners go to "listeners" (read by PurchaseTask), state listeners to "history"
    // (read by ListenerNotifier).
    public void addPurchaseListener(PurchaseListener listener) {
        getController().listeners.add(listener);
    }

    public void addStateListener(StateListener listener) {
        getController().history.add(listener);
    }

    /**
     * Used for the setup listener; it stores the manager and does no setup.
     */
    public BillingConnectorFacade(BillingManager billingManager) {
        this.billingManager = billingManager;
    }
}
