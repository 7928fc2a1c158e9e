// R8-outlined static helpers that R8 placed under a support-library name (no library class): k = a
// string concatenation, x = a cast check against a class R8 removed from the app.
package android.support.v4.media;

public final class b_2 {
    private b_2() {
    }

    // Outlined "first + second"; a null part prints as "null", as the inlined concatenation did.
    public static String k(String first, String second) {
        return first + second;
    }

    // Outlined checkcast to a class R8 removed (Play Billing SkuDetails, IAP subscription
    // listeners): null passes, and no object can be of that type.
    public static void x(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName() + " is not of a class this app keeps");
        }
    }
}
