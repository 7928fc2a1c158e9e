// Stand-in for Google-IAP's coroutine block "launch(Dispatchers.IO) { syncPurchases() }" as Kotlin
// compiles it (a suspend lambda of arity 2). Not rebuilt here.
package app.iap.billing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda for the purchase sync: invoke builds a copy bound to the completion, whose
 * invokeSuspend calls awaitBillingTask directly.
 */
public final class SyncPurchasesBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager manager;

    public SyncPurchasesBlock(BillingManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SyncPurchasesBlock(manager, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SyncPurchasesBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return BillingManager.awaitBillingTask(manager, new BillingContinuation(manager, this));
    }
}
