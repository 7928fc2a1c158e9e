// Bridge: the R8 name of Glide; d(context) is Glide.with(context). The managers come from
// GeneratedAppGlideModuleImpl's factory, so they are p_2 (the app's ImageRequestManager).
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static p_2 d(Context context) {
        return (p_2) Glide.with(context);
    }
}
