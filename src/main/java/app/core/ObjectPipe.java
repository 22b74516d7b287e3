/*
 * An EventDispatcher for plain Object events that adds nothing to its base class.
 */
package app.core;

public final class ObjectPipe extends EventDispatcher<Object> {
}
