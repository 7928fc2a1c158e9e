// Small own replacement of Guava AbstractFuture's Listener: one entry of a future's listener list
// (a task and the executor it runs on).
package app.future;

import java.util.concurrent.Executor;

/**
 * Guava's Listener also has a next link; this one has none.
 */
public final class Node {
    public final Runnable task;
    public final Executor executor;

    public Node(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
