/*
 * Specializes EventDispatcher to Object and adds no members.
 */
package app.core;

public final class DefaultObjectHolder extends EventDispatcher<Object> {
}
