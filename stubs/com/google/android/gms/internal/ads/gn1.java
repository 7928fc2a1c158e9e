// Stand-in for Firebase measurement's long preference holder, R8-named into an ads package:
// b() reads the value, c(long) writes it.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

import java.util.function.Supplier;

public final class gn1 {
    private final Supplier<SharedPreferences> preferences;
    public final String key;
    public final long defaultValue;

    public gn1(Supplier<SharedPreferences> preferences, String key, long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long b() {
        return preferences.get().getLong(key, defaultValue);
    }

    public void c(long value) {
        preferences.get().edit().putLong(key, value).apply();
    }
}
