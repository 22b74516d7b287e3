/*
 * Applies a config result to the initializer, re-runs its Play services check, then unregisters
 * the initializer's config listener from the provider.
 */
package app.core;

public final class ConfigUpdateTask extends Task {
    public final ConfigListener listener;
    public final ConfigResult result;

    public ConfigUpdateTask(ConfigListener configListener, ConfigResult configResult) {
        this.listener = configListener;
        this.result = configResult;
    }

    @Override
    public final void execute() throws Exception {
        ConfigResult configResult = this.result;
        boolean success = configResult.success;
        // Stored first because the check below reads the initializer's config.
        this.listener.initializer.config = configResult;
        PlayServicesInitializer.checkPlayServices(this.listener.initializer);
        ConfigProvider configProvider = this.listener.initializer.provider;
        ConfigListener configListener = this.listener.initializer.configListener;
        configProvider.getClass();
        // Removal is queued on the provider's executor rather than done here, so it takes effect
        // when that task runs.
        configProvider.submit(new ListenerRemovalTask(configProvider, configListener));
    }
}
