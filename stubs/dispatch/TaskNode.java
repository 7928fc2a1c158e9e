// Small own replacement of kotlinx coroutines' LimitedDispatcher: runs blocks on another dispatcher
// with at most parallelism of them at once; each worker is a MultiTask (default kind) that drains
// the queue through nextTask().
package dispatch;

import app.converter2.MultiTask;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import runtime.TaskQueue;

public final class TaskNode extends TaskQueue {
    public static final AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(TaskNode.class, "runningWorkers");
    // MultiTask's worker loop is its default kind; 6 is the first number no other kind uses.
    static final int WORKER_KIND = 6;

    public volatile int runningWorkers;
    public final TaskQueue dispatcher;
    public final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    /**
     * No parallelism check here, unlike kotlinx, which throws below 1; with 0, queued blocks never
     * run.
     */
    public TaskNode(TaskQueue dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(Object context, Runnable block) {
        queue.add(block);
        if (tryAllocateWorker()) {
            Runnable first = nextTask();
            if (first != null) {
                dispatcher.dispatch(this, new MultiTask(this, first, WORKER_KIND));
            }
        }
    }

    private boolean tryAllocateWorker() {
        while (true) {
            int running = runningWorkers;
            if (running >= parallelism) {
                return false;
            }
            if (UPDATER.compareAndSet(this, running, running + 1)) {
                return true;
            }
        }
    }

    // The next queued block, or null after giving up this worker's slot. A block queued while the
    // slot was being given up is picked up again, so none is left behind.
    public Runnable nextTask() {
        while (true) {
            Runnable next = queue.poll();
            if (next != null) {
                return next;
            }
            UPDATER.decrementAndGet(this);
            if (queue.isEmpty() || !tryAllocateWorker()) {
                return null;
            }
        }
    }
}
