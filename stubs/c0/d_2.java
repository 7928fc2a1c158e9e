// Bridge: the R8 name of AndroidX ContextCompat; a(context, id) is getColor.
package c0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class d_2 {
    private d_2() {
    }

    public static int a(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
