/*
 * Static helpers for an Android activity: they store a rating flag and read a language flag in
 * shared preferences, and keep a fixed set of system UI visibility flags applied to an activity's
 * window.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public final class ActivityHelper {

    public static void setRated(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("data", 0).edit();
        edit.putBoolean("rated", true);
        edit.commit();

    }

    public static void setImmersive(final Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        final View decorView = activity.getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public final void onSystemUiVisibilityChange(int visibility) {
                // When the system clears bit 4 of the visibility flags, the full flag set is
                // reapplied; changes that keep that bit set are left alone.
                if ((visibility & 4) == 0) {
                    decorView.setSystemUiVisibility(5894);
                }
            }
        });
    }

    public static boolean isLanguageSet(Context context) {
        // Reads a different preferences file from the one setRated writes; with no stored value
        // the result is false.
        return context.getSharedPreferences("dataCastTV", 0).getBoolean("lang", false);
    }
}
