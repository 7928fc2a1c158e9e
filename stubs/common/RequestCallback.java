// Stand-in for the ad SDK's in-flight request (a listenable future). No ad request is made here, so none
// ever completes and a submitted listener is never run.
package common;

import java.util.concurrent.Executor;

public final class RequestCallback {
    public void submit(Runnable listener, Executor executor) {
    }
}
