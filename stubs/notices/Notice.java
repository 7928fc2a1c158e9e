// Bridge: Material Snackbar.make(view, text) as the app calls it, without a duration (a long one).
package notices;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class Notice {
    private Notice() {
    }

    public static Snackbar make(View view, CharSequence text) {
        return Snackbar.make(view, text, Snackbar.LENGTH_LONG);
    }
}
