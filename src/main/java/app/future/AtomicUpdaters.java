package app.future;

import concurrent.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaters extends AtomicHelper {
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater waiterUpdater;

    public AtomicUpdaters(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        super(0);
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.waiterUpdater = atomicReferenceFieldUpdater3;
        this.headUpdater = atomicReferenceFieldUpdater4;
        this.stateUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final boolean compareAndSetHead(SyncState syncState, Node node, Node node2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        boolean z;
        do {
            atomicReferenceFieldUpdater = this.headUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(syncState, node, node2)) {
                z = true;
                return z;
            }
        } while (atomicReferenceFieldUpdater.get(syncState) == node);
        z = false;
        return z;
    }

    @Override
    public final boolean compareAndSetState(SyncState syncState, Object obj, Object obj2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        boolean z;
        do {
            atomicReferenceFieldUpdater = this.stateUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(syncState, obj, obj2)) {
                z = true;
                return z;
            }
        } while (atomicReferenceFieldUpdater.get(syncState) == obj);
        z = false;
        return z;
    }

    @Override
    public final boolean compareAndSetWaiters(SyncState syncState, Waiter waiter, Waiter waiter2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        boolean z;
        do {
            atomicReferenceFieldUpdater = this.waiterUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(syncState, waiter, waiter2)) {
                z = true;
                return z;
            }
        } while (atomicReferenceFieldUpdater.get(syncState) == waiter);
        z = false;
        return z;
    }

    @Override
    public final void setNext(Waiter waiter, Waiter waiter2) {
        this.nextUpdater.lazySet(waiter, waiter2);
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }
}
