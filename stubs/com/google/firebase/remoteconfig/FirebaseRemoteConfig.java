// Stand-in for Firebase Remote Config (not served here): nothing is fetched and no defaults are set,
// so every key has no value, as an app that never reached the config server sees it.
package com.google.firebase.remoteconfig;

import configstore.ConfigParser;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** Reads the active (fetched) and the default values. */
    public final ConfigParser.Handler parameterHandler = new ConfigParser.Handler();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }
}
