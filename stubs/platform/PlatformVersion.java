// Small own replacement of kotlin's ReflectSdkVersion: the Android SDK level read reflectively, or
// null when not running on Android.
package platform;

public final class PlatformVersion {
    public static final Integer sdkInt = readSdkInt();

    private static Integer readSdkInt() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer && (Integer) value > 0) {
                return (Integer) value;
            }
        } catch (Throwable notAndroid) {
            // no Android Build class: not on Android
        }
        return null;
    }
}
