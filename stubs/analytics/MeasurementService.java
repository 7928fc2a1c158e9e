// Stand-in for the measurement service's binder interface (IMeasurementService); nothing implements it,
// as there is no measurement service to bind.
package analytics;

import android.os.Bundle;
import android.os.RemoteException;

public interface MeasurementService {
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    void setDefaultEventParameters(Bundle params, AppMetadata metadata) throws RemoteException;

    void resetData(AppMetadata metadata) throws RemoteException;
}
