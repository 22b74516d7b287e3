// Stands in for a Facebook SDK app-events feature (not served; invented name): whether it is on and the
// event names it applies to. Nothing reads them here.
package eventrules;

import java.util.Set;

import kotlin.Lazy;

public final class EventRules {
    private EventRules() {}

    public static boolean enabled;
    public static Set<String> events;
    /** The event names used when the fetched settings list none. */
    public static Lazy<Object> defaultEvents;
}
