// Stand-in for Google UMP's ConsentInformation (= consent.ConsentClient): stored consent status and
// the request executor. Not rebuilt here: there is no consent server; its answer is serverStatus,
// "not required" unless a test sets another with setServerStatusForTests.
package crashlytics.support;

import android.content.Context;
import android.content.SharedPreferences;

import loading.RequestExecutor;

public final class ConsentInfo {
    // ConsentInformation.ConsentStatus: 0 UNKNOWN, 1 NOT_REQUIRED, 2 REQUIRED, 3 OBTAINED.
    private static volatile int serverStatus = 1;

    public final Object lock = new Object();
    // Set when consent information was requested; until then the status reads as UNKNOWN.
    public boolean ready;
    public final Store store;
    // The stand-in makes no network request, so requests run in place.
    public final RequestExecutor loader = new RequestExecutor(Runnable::run);

    public ConsentInfo(Context context) {
        this.store = new Store(context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE));
    }

    /** Test hook: the consent status the (absent) consent server answers from now on. */
    public static void setServerStatusForTests(int status) {
        serverStatus = status;
    }

    public static int serverStatus() {
        return serverStatus;
    }

    // UMP's persistent store of the consent status ("consent_status").
    public static final class Store {
        public final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }
}
