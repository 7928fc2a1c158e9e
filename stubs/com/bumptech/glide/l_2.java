// Stand-in for Firebase measurement's string preference holder, R8-named into a Glide package:
// c() reads the value, d(String) writes it (null removes it).
package com.bumptech.glide;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.function.Supplier;

public final class l_2 {
    private final Supplier<SharedPreferences> preferences;
    public final String key;

    public l_2(Supplier<SharedPreferences> preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public String c() {
        return preferences.get().getString(key, null);
    }

    public void d(String value) {
        SharedPreferences.Editor edit = preferences.get().edit();
        if (value == null) {
            edit.remove(key);
        } else {
            edit.putString(key, value);
        }
        edit.apply();
    }

    /** The value read as a JSON object of strings (how measurement keeps default event parameters). */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        String stored = c();
        if (stored != null) {
            try {
                JSONObject json = new JSONObject(stored);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String name = keys.next();
                    bundle.putString(name, json.getString(name));
                }
            } catch (JSONException e) {
                Log.e("FA", "Error loading " + key, e);
            }
        }
        return bundle;
    }
}
