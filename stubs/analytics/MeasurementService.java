// Stand-in for the measurement service's binder interface (IMeasurementService); nothing remote implements it,
// a local object may be attached with ServiceClient.connect.
package analytics;

import android.os.Bundle;
import android.os.RemoteException;

public interface MeasurementService {
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    void setDefaultEventParameters(Bundle params, AppMetadata metadata) throws RemoteException;

    void resetData(AppMetadata metadata) throws RemoteException;
}
