/*
 * Immutable holder for options, extras and a list of formatters; the constructor stores the given
 * references directly, so later changes to them show through.
 */
package app.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigSnapshot {
    public final Map<String, String> options;
    public final Map<String, String> extras;
    public final List<TimestampFormatter> items;

    public ConfigSnapshot(HashMap options, Map extras, List items) {
        this.options = options;
        this.extras = extras;
        this.items = items;
    }
}
