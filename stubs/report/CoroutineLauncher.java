// Small own replacement of kotlinx coroutines' launch and handleCoroutineException: starts a
// suspend block on its scope's dispatcher as a job, and reports a failure nothing else handles.
package report;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import runtime.BaseTask;
import runtime.TaskQueue;

import scopes.ScopeFactory;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    // mask bit 1 set means the context argument was left out (kotlinx launch$default), so the
    // scope's dispatcher is used. The block runs until its first suspension on that dispatcher;
    // later it resumes on whatever thread resumes it (no interceptor here).
    public static BaseTask launch(ScopeFactory scope, TaskQueue context, Function2 block, int mask) {
        TaskQueue dispatcher = (mask & 1) != 0 || context == null ? scope.dispatcher : context;
        // Unlike kotlinx launch, the job has no parent, so cancelling the scope never reaches it.
        BaseTask job = new BaseTask(EmptyCoroutineContext.INSTANCE, null);
        dispatcher.dispatch(job, () -> {
            Object result;
            try {
                result = block.invoke(scope, job);
            } catch (Throwable failure) {
                job.resumeWith(ResultKt.createFailure(failure));
                return;
            }
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                job.resumeWith(result);
            }
        });
        return job;
    }

    // No CoroutineExceptionHandler exists here, so the failure goes where kotlinx sends one that
    // nothing handles: the current thread's uncaught-exception handler.
    public static void handleException(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
