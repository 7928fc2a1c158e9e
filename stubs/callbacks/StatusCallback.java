// Stand-in for Google UMP's OnConsentFormLoadFailureListener. Not rebuilt here.
package callbacks;

import status.StatusResult;

public interface StatusCallback {
    void handleStatus(StatusResult statusResult);
}
