/*
 * Forwards each config result to the owning initializer as a queued update task; an event that is
 * not a ConfigResult fails the cast.
 */
package app.core;

public final class ConfigListener implements Listener {
    public final PlayServicesInitializer initializer;

    public ConfigListener(PlayServicesInitializer playServicesInitializer) {
        this.initializer = playServicesInitializer;
    }

    @Override
    public final void onEvent(Object obj) {
        ConfigResult configResult = (ConfigResult) obj;
        this.initializer.submit(new ConfigUpdateTask(this, configResult));
    }
}
