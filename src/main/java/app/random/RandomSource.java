package app.random;

import builtin.BuiltinRandomProvider;
import platform.PlatformVersion;

public abstract class RandomSource {
    public static final SerializableRandomSource EMPTY = new SerializableRandomSource(0);
    public static final RandomProvider provider;

    static {
        Integer sdkInt = PlatformVersion.sdkInt;
        // A null SDK value is treated like API 34 or later and uses the built-in provider.
        RandomProvider selected = sdkInt == null || sdkInt.intValue() >= 34 ? new BuiltinRandomProvider() : new ThreadLocalRandomProvider();
        provider = selected;
    }
}
