// Stand-in for Firebase's component registry (not served here), under the name the app imports:
// it hands out the Remote Config component.
package components;

import remoteconfig.ConfigSource;

public final class ConfigRegistry {
    private static final ConfigRegistry INSTANCE = new ConfigRegistry();
    private final ConfigSource configSource = new ConfigSource();

    public static ConfigRegistry getInstance() {
        return INSTANCE;
    }

    /** The registered component of the given type; Remote Config's is the one registered. */
    public ConfigSource get(Class<ConfigSource> type) {
        return configSource;
    }
}
