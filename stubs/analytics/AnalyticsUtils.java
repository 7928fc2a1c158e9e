// Stand-in for measurement's utils: permission and receiver checks, app id comparison, and the
// reply to a wrapper's bundle receiver.
package analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.k0_2;

public final class AnalyticsUtils extends Component {
    public AnalyticsUtils(AnalyticsRuntime runtime) {
        super(runtime);
    }

    public boolean hasPermission(String permission) {
        return runtime().context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Android's debug.firebase.analytics.app property is not readable by apps; the JVM property stands in. */
    public boolean isDebugTarget(String target) {
        return target != null && target.equals(System.getProperty("debug.firebase.analytics.app"));
    }

    public static boolean isReceiverEnabled(Context context) {
        try {
            ActivityInfo info = context.getPackageManager().getReceiverInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A stored id that differs from the current one means the app now reports under another id. */
    public static boolean appIdsChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        if (!TextUtils.isEmpty(storedGmpAppId) && !storedGmpAppId.equals(gmpAppId)) {
            return true;
        }
        return !TextUtils.isEmpty(storedAdmobAppId) && !storedAdmobAppId.equals(admobAppId);
    }

    public void sendLong(k0_2 receiver, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            receiver.C2(bundle);
        } catch (RemoteException e) {
            runtime().logger.warn.messageWithArg(e, "wrapper did not take the value");
        }
    }
}
