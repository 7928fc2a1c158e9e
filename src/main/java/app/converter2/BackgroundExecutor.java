/*
 * Runs work on a shared static pool of two threads. Each task is wrapped in a MainThreadRunnable
 * together with a main-looper Handler and the completion callback. If the field has been set to
 * null, a single-thread executor replaces it.
 */
package app.converter2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import async.MainThreadRunnable;

public abstract class BackgroundExecutor {
    public static ExecutorService executor = Executors.newFixedThreadPool(2);

    public static void runAsync(Runnable runnable, CompletionCallback completionCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new MainThreadRunnable(runnable, handler, completionCallback));
    }
}
