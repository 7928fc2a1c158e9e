// Stand-in for Google UMP's internal error (= consent.ConsentError); build() gives the FormError. Not rebuilt here.
package crashlytics.support;

import android.util.Log;

import status.StatusResult;

public final class ConsentError extends Exception {
    public final int code;

    public ConsentError(int code, String message) {
        super(message);
        this.code = code;
    }

    public StatusResult build() {
        Log.w("UserMessagingPlatform", getMessage());
        return new StatusResult(code, getMessage());
    }
}
