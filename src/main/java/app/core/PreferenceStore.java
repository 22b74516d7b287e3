/*
 * Static helpers over one app-wide SharedPreferences file, each prefixing the caller's key with a
 * fixed namespace string, so key "id" is stored as that prefix followed by "id". Every method
 * swallows any Throwable, including a missing application context: writes are silently dropped and
 * reads fall back to the caller's default.
 */
package app.core;

import android.content.SharedPreferences;

public final class PreferenceStore {
    public static void putLong(String key, long value) {
        try {
            SharedPreferences.Editor editor = ContextFileSerializer.appContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).edit();
            editor.putLong("com.flurry.sdk.".concat(key), value);
            // apply writes to disk in the background, so the call returns before the value is
            // persisted.
            editor.apply();
        } catch (Throwable ignored) {
        }
    }

    public static void putString(String key, String value) {
        try {
            SharedPreferences.Editor editor = ContextFileSerializer.appContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).edit();
            editor.putString("com.flurry.sdk.".concat(key), value);
            editor.apply();
        } catch (Throwable ignored) {
        }
    }

    public static long getLong(String key, long defaultValue) {
        try {
            return ContextFileSerializer.appContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).getLong("com.flurry.sdk.".concat(key), defaultValue);
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    public static String getString(String key, String defaultValue) {
        try {
            return ContextFileSerializer.appContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).getString("com.flurry.sdk.".concat(key), defaultValue);
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    public static void remove(String key) {
        try {
            // Removing a key that was never set leaves the file unchanged.
            ContextFileSerializer.appContext.getSharedPreferences("FLURRY_SHARED_PREFERENCES", 0).edit().remove("com.flurry.sdk.".concat(key)).apply();
        } catch (Throwable ignored) {
        }
    }
}
