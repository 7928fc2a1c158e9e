// Bridge: Play services' PackageManagerWrapper (Wrappers.packageManager) under the app's name;
// isRestricted() is isCallerInstantApp().
package wrappers;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public final class PackageWrapper extends PackageManagerWrapper {
    public PackageWrapper(Context context) {
        super(context);
    }

    public static PackageWrapper of(Context context) {
        return new PackageWrapper(context);
    }

    public boolean isRestricted() {
        return isCallerInstantApp();
    }
}
