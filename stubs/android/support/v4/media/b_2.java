// An R8-outlined static helper that R8 placed under a support-library name (no library class): x = a
// cast check against a class R8 removed from the app.
package android.support.v4.media;

public final class b_2 {
    private b_2() {
    }

    // Outlined checkcast to a class R8 removed (Play Billing SkuDetails, IAP subscription
    // listeners): null passes, and no object can be of that type.
    public static void x(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName() + " is not of a class this app keeps");
        }
    }
}
