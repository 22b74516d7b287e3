// Stands in for the Facebook SDK's fetched-app-settings manager (not served; obfuscated name): no
// settings are fetched, so f finds none; b_2 is told when settings have loaded.
package com.facebook.internal;

public final class p_2 {
    public static final p_2 a = new p_2();

    private p_2() {}

    public static Settings f(String appId, boolean forceRequery) {
        return null;
    }

    // The fetched settings; m is the restrictive-data JSON, n the event names a feature applies to.
    public static final class Settings {
        public String m;
        public org.json.JSONArray n;
    }

    // Told when the settings have loaded.
    public interface b_2 {
        void onSuccess();
    }
}
