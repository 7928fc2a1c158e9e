// Bridge: AndroidX ViewCompat.setAccessibilityPaneTitle under the name the app calls (setPaneTitle).
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static void setPaneTitle(View view, CharSequence title) {
        ViewCompat.setAccessibilityPaneTitle(view, title);
    }
}
