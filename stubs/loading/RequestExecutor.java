// Stand-in for Google UMP's consent-information request executor. Not rebuilt here.
package loading;

import java.util.concurrent.Executor;

public final class RequestExecutor {
    public final Executor executor;

    public RequestExecutor(Executor executor) {
        this.executor = executor;
    }
}
