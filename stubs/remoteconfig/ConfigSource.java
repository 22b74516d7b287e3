// Stand-in for Firebase Remote Config's component (not served here), under the name the app imports:
// it gives the default Remote Config instance.
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ConfigSource {
    public FirebaseRemoteConfig getDefault() {
        return FirebaseRemoteConfig.getInstance();
    }
}
