// Stand-in for an AdMob internal size bucket (ctor (int)) held as a constant by FocusUtils (not rebuilt here).
package com.google.android.gms.internal.ads;

public final class ys0 {
    public final int size;

    public ys0(int size) {
        this.size = size;
    }
}
