// Stand-in for Firebase Remote Config (not served here): nothing is fetched, so every key reads
// its default, as an app that never reached the config server sees it.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** No value is set for any key, so the Boolean default, false, is returned. */
    public boolean getBoolean(String key) {
        return false;
    }
}
