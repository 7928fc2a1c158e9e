// Stand-in for an AdMob internal size bucket (ctor (int)) held as a constant by FocusUtils; nothing reads
// the size (not rebuilt here).
package com.google.android.gms.internal.ads;

public final class ys0 {
    public ys0(int size) {
    }
}
