/*
 * AtomicHelper built on AtomicReferenceFieldUpdater, with one updater for each field it touches:
 * the head, value and waiters of a SyncState, and the next and thread of a Waiter. The three
 * compare-and-set methods work without locks, and SynchronizedUpdaters keeps the same contract
 * with monitors. The Waiter constructor writes its thread through SyncState.helper, so it goes
 * through whichever helper is installed there.
 */
package app.future;

import concurrent.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaters extends AtomicHelper {
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater waiterUpdater;

    public AtomicUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waiterUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater stateUpdater) {
        super(0);
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waiterUpdater = waiterUpdater;
        this.headUpdater = headUpdater;
        this.stateUpdater = stateUpdater;
    }

    @Override
    public final boolean compareAndSetHead(SyncState syncState, Node expect, Node update) {
        AtomicReferenceFieldUpdater updater;
        // The loop retries while the field still equals expect and returns false only after a read
        // sees another value. For example, if another thread swaps head from A to B, get returns
        // B, which is not A, and the result is false.
        do {
            updater = this.headUpdater;
            if (updater.compareAndSet(syncState, expect, update)) {
                return true;
            }
        } while (updater.get(syncState) == expect);
        return false;
    }

    @Override
    public final boolean compareAndSetState(SyncState syncState, Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.stateUpdater;
            if (updater.compareAndSet(syncState, expect, update)) {
                return true;
            }
        } while (updater.get(syncState) == expect);
        return false;
    }

    @Override
    public final boolean compareAndSetWaiters(SyncState syncState, Waiter expect, Waiter update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.waiterUpdater;
            if (updater.compareAndSet(syncState, expect, update)) {
                return true;
            }
        } while (updater.get(syncState) == expect);
        return false;
    }

    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        // lazySet is an ordered store, which other threads may see later than a volatile write.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }
}
