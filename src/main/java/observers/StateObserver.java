package observers;

import app.iap.billing.StateListener;

/**
 * Billing-connected observer (also named adnet.PurchaseStateListener). The app's ListenerNotifier
 * passes it the connection state: kind 0 into a PurchaseRevenue's purchasedState, any other kind
 * into the LiveData given as target.
 */
public final class StateObserver implements StateListener {
    public final Object target;
    public final int kind;

    /**
     * target is typed Object; kind fixes its real type for the whole lifetime.
     */
    public StateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
