/*
 * Config-snapshot dispatcher that is also an uncaught-exception handler, printing each throwable's
 * stack trace, and registers itself in a shared handler registry on construction.
 */
package app.core;

public final class ErrorReporter extends EventDispatcher<ConfigSnapshot> implements Thread.UncaughtExceptionHandler {
    public ErrorReporter() {
        new ExceptionGuard();
        HandlerRegistry instance;
        // Lazily creates the registry singleton under the class lock so concurrent constructors
        // share one.
        synchronized (HandlerRegistry.class) {
            if (HandlerRegistry.instance == null) {
                HandlerRegistry.instance = new HandlerRegistry();
            }
            instance = HandlerRegistry.instance;
        }
        synchronized (instance.handlers) {
            instance.handlers.put(this, null);
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        throwable.printStackTrace();
        System.currentTimeMillis();
    }
}
