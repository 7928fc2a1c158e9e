// Bridge: Material's ViewUtils.isLayoutRtl (an internal helper) under an R8-merged name.
package convert;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

public final class JxlConverter {
    private JxlConverter() {
    }

    public static boolean isLayoutRtl(View view) {
        return ViewUtils.isLayoutRtl(view);
    }
}
