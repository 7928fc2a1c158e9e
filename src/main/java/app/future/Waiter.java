/*
 * Node of a waiting list, holding a next link and a thread. SHARED is built with the int
 * constructor, which leaves thread null. The no-arg constructor records the calling thread through
 * SyncState.helper.
 */
package app.future;

public final class Waiter {
    public static final Waiter SHARED = new Waiter(0);
    public volatile Waiter next;
    public volatile Thread thread;

    public Waiter(int i) {
    }

    public Waiter() {
        SyncState.helper.setThread(this, Thread.currentThread());
    }
}
