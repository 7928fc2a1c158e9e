// Stand-in for Play services' GoogleApiAvailabilityLight (R8 name m5): availability check of Google
// Play services of at least a version. Not rebuilt here: Play services are taken as present (0 = SUCCESS).
package m5;

import android.content.Context;

public final class PermissionChecker {
    public static final int MIN_VERSION = 12451000;
    public static final PermissionChecker instance = new PermissionChecker();

    private PermissionChecker() {
    }

    public int check(Context context, int minVersion) {
        // Ignores context and minVersion; the library checks the installed Play services version.
        return 0;
    }
}
