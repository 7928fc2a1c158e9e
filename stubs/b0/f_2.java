// Small replacement of AndroidX ContextCompat's private static lock (R8 name b0.f_2.a), which the app
// reads only as a leftover of class initialization.
package b0;

public final class f_2 {
    public static final Object a = new Object();

    private f_2() {
    }
}
