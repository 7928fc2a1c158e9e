// Stand-in for Google UMP's runnable posted to the form view's handler (kind 0 = the form is presented). Not rebuilt here.
package crashlytics.support;

public final class CallbackTask implements Runnable {
    public final android.support.v4.media.c_2 callbacks;
    public final int kind;

    public CallbackTask(android.support.v4.media.c_2 callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void run() {
        callbacks.onPresented();
    }
}
