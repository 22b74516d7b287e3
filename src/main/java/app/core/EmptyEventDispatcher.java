/*
 * Event dispatcher over untyped events that adds nothing to its base.
 */
package app.core;

import java.util.HashMap;

public final class EmptyEventDispatcher extends EventDispatcher<Object> {
    public EmptyEventDispatcher() {
        new HashMap<>();
    }
}
