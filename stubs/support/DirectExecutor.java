// Small own replacement of Play services' direct executor: runs each runnable
// at once on the calling thread.
package support;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
