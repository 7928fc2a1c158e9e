// Stand-in for Google UMP's runnable posted to the form view's handler (kind 0 = the form is presented;
// the plain FormView has no page to tell). Not rebuilt here.
package crashlytics.support;

public final class CallbackTask implements Runnable {
    public CallbackTask(android.support.v4.media.c_2 callbacks, int kind) {
    }

    @Override
    public void run() {
    }
}
