// Stand-in for an AdMob internal size bucket (ctor (int)) held as a constant by FocusUtils; nothing reads
// the size (not rebuilt here).
package com.google.android.gms.internal.ads;

public final class tc0 {
    public tc0(int size) {
    }
}
