/*
 * Blocks the calling thread until a task finishes or about four seconds pass. It then turns the
 * task's final state into a return value or an exception.
 */
package app.crash.report;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import callbacks.IndexedCallback;
import executors.JxlConverter;
import tasks.TaskHandle;

public abstract class TaskAwaiter {
    public static final ExecutorService continuationExecutor = JxlConverter.newExecutor("awaitEvenIfOnMainThread task continuation executor");

    public static Object awaitTask(TaskHandle task) throws InterruptedException, TimeoutException {
        CountDownLatch yourLatch = new CountDownLatch(1);
        // The continuation counts the latch down once the task has finished.
        task.continueWith(continuationExecutor, new IndexedCallback(yourLatch, 12));

        // The boolean returned by await is ignored, so only the task's state after the wait
        // decides the outcome. A task that is neither successful, canceled nor complete falls
        // through to TimeoutException.
        yourLatch.await(4, TimeUnit.SECONDS);

        if (task.isSuccessful()) {
            return task.getResult();
        }

        // Cancellation is checked before completion, so it takes precedence.
        if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        }

        if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        }

        throw new TimeoutException();
    }
}
