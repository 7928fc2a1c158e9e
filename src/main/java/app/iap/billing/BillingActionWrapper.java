/*
 * Chains the product queries that follow billing setup. Each step queries one product type and
 * passes a wrapper of the next lower mode as its callback, so mode 2 leads to mode 1 and then to
 * mode 0. Mode 0 launches purchase syncing on a background coroutine scope. invoke hands modes 0
 * to 2 to runStep and performs the ViewModel lookup itself.
 */
package app.iap.billing;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.q0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import dispatch.CoroutineDispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;
import report.CoroutineLauncher;
import scopes.ScopeFactory;

/**
 * Modes 0 to 2 chain the product queries of a {@link BillingManager}: mode 2 queries in-app
 * products, mode 1 subscriptions, mode 0 starts the purchase sync. Any other mode looks up
 * the SavedStateHandlesVM of its target.
 */
public final class BillingActionWrapper extends Lambda implements Function0 {
    /**
     * For modes 0 to 2 the target must be a BillingManager, and for higher modes a
     * ViewModelStoreOwner; the casts below throw ClassCastException on the wrong kind.
     */
    public final int mode;
    public final Object target;

    public BillingActionWrapper(Object obj, int i) {
        super(0);
        this.mode = i;
        this.target = obj;
    }

    public final void runStep() {
        int mode = this.mode;
        Object target = this.target;
        // runStep is reached only with modes 0 to 2 from invoke, so mode 2 lands in default and
        // queries in-app consumables.
        switch (mode) {
            case 0:
                {
                    CoroutineLauncher.launch(ScopeFactory.create(CoroutineDispatchers.background), null, new SyncPurchasesBlock((BillingManager) target, null), 3);
                    return;
                }
            case 1:
                {
                    BillingManager billingManager = (BillingManager) target;
                    // The subscription query gets a mode 0 wrapper as its callback, which makes
                    // the purchase sync the next step once that callback is run.
                    BillingManager.queryProducts(billingManager, billingManager.subscriptionIds, "subs", new BillingActionWrapper(billingManager, 0));
                    return;
                }
            default:
                {
                    BillingManager billingManager = (BillingManager) target;
                    BillingManager.queryProducts(billingManager, billingManager.consumableIds, "inapp", new BillingActionWrapper(billingManager, 1));
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                runStep();
                return unit;
            case 1:
                runStep();
                return unit;
            case 2:
                runStep();
                return unit;
            // Modes above 2 treat target as a ViewModelStoreOwner and fetch its SavedStateHandlesVM
            // under that fixed key.
            default:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) this.target;
                    Intrinsics.checkNotNull(owner, "<this>");
                    return (SavedStateHandlesVM) new ViewModelProvider(owner, new q0_2())
                            .get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM.class);
                }
        }
    }
}
