package async;

import android.os.Handler;

import app.ui.UiActionRunnable;

/**
 * The background executor's job: runs first (a Runnable) on the pool thread, then has the handler
 * second (on the main looper) call the CompletionCallback third through UiActionRunnable kind 12.
 * A failing job is logged and still reported, so a waiting progress dialog closes.
 */
public final class MainThreadRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;

    public MainThreadRunnable(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // The post below comes after any posts the job made to the main looper, so those steps run
        // before the completion.
        try {
            ((Runnable) this.first).run();
        } catch (RuntimeException e) {
            // Only RuntimeException is caught here. An Error propagates and nothing is posted.
            e.printStackTrace();
        }
        ((Handler) this.second).post(new UiActionRunnable(this, 12));
    }
}
