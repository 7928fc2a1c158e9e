// Stand-in for a Firebase measurement feature-flag holder: b.a supplies the flag values (f7_2).
package com.google.android.gms.internal.measurement;

public final class e7_2 {
    public static final e7_2 b = new e7_2(new f7_2());

    public final Supplier a;

    public e7_2(Object flags) {
        this.a = new Supplier(flags);
    }

    /** Hands out one fixed flag-value object (the phenotype supplier of the real holder). */
    public static final class Supplier {
        private final Object value;

        public Supplier(Object value) {
            this.value = value;
        }

        public Object b() {
            return value;
        }
    }
}
