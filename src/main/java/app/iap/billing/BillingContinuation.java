/*
 * Suspension frame for BillingManager.awaitBillingTask: on resume it saves the incoming result,
 * sets the top bit of labelBits, then calls awaitBillingTask again with itself so that call can
 * continue from this frame's state.
 */
package app.iap.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** @noinspection ALL*/
public final class BillingContinuation extends ContinuationImpl {
    public Object result;

    public int labelBits;
    public final BillingManager client;
    public BillingManager lastClient;

    public BillingContinuation(BillingManager client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        return BillingManager.awaitBillingTask(client, this);
    }
}
