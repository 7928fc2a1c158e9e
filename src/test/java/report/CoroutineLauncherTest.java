package report;

import static org.junit.Assert.*;

import dispatch.CoroutineDispatchers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

import runtime.BaseTask;

import scopes.ScopeFactory;

public class CoroutineLauncherTest {
    private static final ScopeFactory SCOPE = ScopeFactory.create(CoroutineDispatchers.background);

    private static Throwable awaitEnd(BaseTask job) throws InterruptedException {
        CountDownLatch ended = new CountDownLatch(1);
        AtomicReference<Throwable> cause = new AtomicReference<>();
        job.addListener(false, true, failure -> {
            cause.set(failure);
            ended.countDown();
        });
        assertTrue(ended.await(5, TimeUnit.SECONDS));
        return cause.get();
    }

    @Test
    public void suspendedBlockEndsTheJobWhenResumed() throws Exception {
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        AtomicReference<Continuation> resumeLater = new AtomicReference<>();
        Function2 block = (scope, continuation) -> {
            ranOn.set(Thread.currentThread());
            resumeLater.set((Continuation) continuation);
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        };
        BaseTask job = CoroutineLauncher.launch(SCOPE, null, block, 3);
        long deadline = System.currentTimeMillis() + 5000;
        while (resumeLater.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(ranOn.get() != Thread.currentThread());
        assertTrue(!job.completed);
        resumeLater.get().resumeWith("done");
        assertNull(awaitEnd(job));
    }

    @Test
    public void failureReachesListenersAndUncaughtHandler() throws Exception {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.set(error));
        try {
            IllegalStateException boom = new IllegalStateException("boom");
            Function2 block = (scope, continuation) -> {
                throw boom;
            };
            assertSame(boom, awaitEnd(CoroutineLauncher.launch(SCOPE, null, block, 3)));
            assertEquals(boom, uncaught.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
