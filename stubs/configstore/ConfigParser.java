// Stand-in for Firebase Remote Config's value reading (not served here), under the name the app
// imports: an active (fetched) and a default cache, both empty since nothing is fetched or set.
package configstore;

import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ConfigParser {
    /** The texts a Boolean value is true or false for. */
    public static final Pattern TRUE_PATTERN = Pattern.compile("(?i)true|1");
    public static final Pattern FALSE_PATTERN = Pattern.compile("(?i)false|0");

    /** The configs the cache holds, or null when it holds none. */
    public static Configs getConfigs(Cache cache) {
        return cache.configs;
    }

    /** A set of config values. */
    public static final class Configs {
        public final JSONObject values;

        public Configs(JSONObject values) {
            this.values = values;
        }
    }

    /** Holds the last configs stored; none is ever stored here. */
    public static final class Cache {
        Configs configs;
    }

    /** The active and default caches, and the listeners told of the active configs. */
    public static final class Handler {
        public final Cache activeCache = new Cache();
        public final Cache defaultCache = new Cache();

        public void notifyListeners(Configs configs) { }
    }
}
