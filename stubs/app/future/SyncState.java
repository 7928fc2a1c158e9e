// Small own replacement of Guava's AbstractFuture state: the value, the listener list and the
// waiter list that the AtomicHelper updates, and the helper itself.
package app.future;

import concurrent.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class SyncState {
    public volatile Object value;
    public volatile Node head;
    public volatile Waiter waiters;

    // As in Guava: field updaters when they can be had, else the lock-based fallback.
    public static final AtomicHelper helper;

    static {
        AtomicHelper chosen;
        try {
            chosen = new AtomicUpdaters(
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
                    AtomicReferenceFieldUpdater.newUpdater(SyncState.class, Waiter.class, "waiters"),
                    AtomicReferenceFieldUpdater.newUpdater(SyncState.class, Node.class, "head"),
                    AtomicReferenceFieldUpdater.newUpdater(SyncState.class, Object.class, "value"));
        } catch (RuntimeException | Error unavailable) {
            // Guava logs why a faster helper failed; here the failure is dropped without a log.
            chosen = new SynchronizedUpdaters();
        }
        helper = chosen;
    }
}
