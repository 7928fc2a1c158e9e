/*
 * Holds a shared EMPTY instance and a provider chosen once, when the class loads.
 * BuiltinRandomProvider is used when the SDK level is unknown (null) or at least API 34
 * (UPSIDE_DOWN_CAKE); below that, ThreadLocalRandomProvider is used.
 */
package app.random;

import android.os.Build;

import builtin.BuiltinRandomProvider;
import platform.PlatformVersion;

public abstract class RandomSource {
    public static final SerializableRandomSource EMPTY = new SerializableRandomSource(0);
    public static final RandomProvider provider;

    static {
        Integer sdkInt = PlatformVersion.sdkInt;
        provider = sdkInt == null || sdkInt.intValue() >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new BuiltinRandomProvider() : new ThreadLocalRandomProvider();
    }
}
