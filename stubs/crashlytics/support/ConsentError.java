// Stand-in for Google UMP's internal error (= consent.ConsentError); build() gives the FormError. Not rebuilt here.
package crashlytics.support;

import android.util.Log;

import status.StatusResult;

public final class ConsentError extends Exception {
    // code is the FormError code, which nothing here reads.
    public ConsentError(int code, String message) {
        super(message);
    }

    public StatusResult build() {
        Log.w("UserMessagingPlatform", getMessage());
        return new StatusResult();
    }
}
