// Small own replacement of kotlinx coroutines' Dispatchers.IO: background threads for blocking work,
// at most 64 blocks at once, as in kotlinx.
package dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import runtime.TaskQueue;

public final class CoroutineDispatchers {
    private static final ExecutorService threads = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "background-io");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Always 64; kotlinx IO uses max(64, core count).
     */
    public static final TaskQueue background = new TaskNode(new TaskQueue() {
        @Override
        public void dispatch(Object context, Runnable block) {
            threads.execute(block);
        }
    }, 64);

    private CoroutineDispatchers() {
    }
}
