// Stand-in for Google UMP's main-thread handler holder (= consent.MainThread). Not rebuilt here.
package crashlytics.support;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
