// Stand-in for Crashlytics' ExecutorUtils.buildSingleThreadExecutorService (R8 gave it the app name
// JxlConverter): one named daemon thread.
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class JxlConverter {
    private JxlConverter() {
    }

    public static ExecutorService newExecutor(String name) {
        AtomicLong count = new AtomicLong(1);
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name + count.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        });
    }
}
