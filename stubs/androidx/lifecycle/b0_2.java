// Bridge: the R8 name of AndroidX LiveData's NOT_SET sentinel (the "no value yet" marker), read as b0_2.k.
package androidx.lifecycle;

public final class b0_2 {
    // Same package as LiveData, so the library's own package-private sentinel is handed out.
    public static final Object k = LiveData.NOT_SET;

    private b0_2() {
    }
}
