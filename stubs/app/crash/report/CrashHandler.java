// Stand-in for Crashlytics' CrashlyticsUncaughtExceptionHandler: marks that a crash is being handled while
// it passes the crash on to the previous handler.
package app.crash.report;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final AtomicBoolean handlingCrash = new AtomicBoolean(false);
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        this.handlingCrash.set(true);
        // Unlike Crashlytics, nothing is recorded before passing on.
        try {
            if (this.previous != null) {
                this.previous.uncaughtException(thread, error);
            }
        } finally {
            this.handlingCrash.set(false);
        }
    }
}
