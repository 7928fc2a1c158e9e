/*
 * Permission checks against the TedPermissionProvider context captured at class load. A permission
 * counts as denied unless it is granted.
 */
package app.permission.dialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import compat.PermissionCompat;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

public abstract class PermissionChecks {
    public static final Context context = TedPermissionProvider.context;

    public static boolean isDenied(String permission) {
        boolean granted;
        // The overlay permission is checked through Settings.canDrawOverlays rather than a
        // self-permission check.
        if (permission.equals("android.permission.SYSTEM_ALERT_WINDOW")) {
            granted = Settings.canDrawOverlays(context);
        } else {
            granted = PermissionCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return !granted;
    }

    /**
     * Stops at the first denial; an empty argument list returns true.
     */
    public static boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (isDenied(permission)) {
                return false;
            }
        }
        return true;
    }
}
