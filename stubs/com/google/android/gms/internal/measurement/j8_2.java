// Stand-in for a Firebase measurement feature-flag holder: b.a supplies the flag values (k8_2).
package com.google.android.gms.internal.measurement;

public final class j8_2 {
    public static final j8_2 b = new j8_2();

    public final e7_2.Supplier a = new e7_2.Supplier(new k8_2());
}
