/*
 * Global static settings: a debug flag that is true until AdApplication overwrites it, and a float
 * offset starting at zero.
 */
package app.ads;

import android.graphics.Color;

public final class AppConfig {
    public static Boolean debugEnabled = true;
    public static float offset = 0F;

    static {
        Color.parseColor("#00ff00");
    }
}
