// Stand-in for Firebase measurement's IBundleReceiver: receives a reply bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface k0_2 {
    void C2(Bundle bundle) throws RemoteException;
}
