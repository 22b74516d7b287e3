/*
 * Keeps one SharedPreferences in a static field that init fills; reads made before init return the
 * caller's default instead of failing.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences (the Dropbox token and user id among them). The application sets
 * them up once at start.
 */
public final class PrefsUtil {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        // The packageName_preferences name is the one the platform's default shared preferences
        // use, so both see the same values.
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    // A switch of the file lists' settings; the default until the user sets it
    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }
}
