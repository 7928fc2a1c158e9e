// Stand-in for an AdMob internal class that R8 reused as the parameter type picking the
// ProductDetailsParams-builder constructor of m3_2; never instantiated (not rebuilt here).
package com.google.android.gms.internal.ads;

public final class zh0 {
    private zh0() {
    }
}
