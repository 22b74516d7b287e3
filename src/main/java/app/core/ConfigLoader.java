/*
 * Dispatcher that turns every process-state event it hears into a fresh GsonConfig event for its
 * own listeners; the hook is registered in the constructor.
 */
package app.core;

public final class ConfigLoader extends EventDispatcher<com.google.gson.internal.GsonConfig> {
    public ConfigLoader(ProcessStateTracker processStateTracker) {
        processStateTracker.addListener(new Listener() {
            @Override
            public final void onEvent(Object obj) {
                boolean enabled = com.google.gson.internal.GsonConfig.enabled;
                ConfigLoader.this.dispatch(new com.google.gson.internal.GsonConfig());
            }
        });
    }
}
