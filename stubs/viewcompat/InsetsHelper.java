// Bridge: AndroidX ViewCompat.requestApplyInsets.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
