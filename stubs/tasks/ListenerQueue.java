// Small own replacement of Play services' task listener queue: listeners wait here until their task
// completes, then each is handed the task once, in the order added.
package tasks;

import java.util.ArrayDeque;

public final class ListenerQueue {
    /** A queued listener or continuation runner. */
    public interface Entry {
        void deliver(TaskHandle task);
    }

    private final ArrayDeque<Entry> pending = new ArrayDeque<>();

    public synchronized void enqueue(Entry entry) {
        pending.add(entry);
    }

    public void flush(TaskHandle task) {
        Entry entry;
        while ((entry = next()) != null) {
            entry.deliver(task);
        }
    }

    private synchronized Entry next() {
        return pending.poll();
    }
}
