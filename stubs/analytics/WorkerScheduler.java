// Stand-in for the measurement worker: one background thread on which the runtime's tasks run.
package analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class WorkerScheduler extends Component {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Measurement Worker");
        thread.setDaemon(true);
        worker = thread;
        return thread;
    });

    public WorkerScheduler(AnalyticsRuntime runtime) {
        super(runtime);
    }

    /** Runs the task on the worker; the future reports its end, or what it threw. */
    public Future<?> post(Runnable task) {
        return executor.submit(task);
    }

    @Override
    public void checkOnWorker() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("must run on the measurement worker");
        }
    }
}
