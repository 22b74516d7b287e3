/*
 * Holds storage services; construction also builds the core and data executors.
 */
package app.core;

public final class ServiceHolder {
    public static ServiceHolder instance;
    public StorageHolder services = new StorageHolder();

    public ServiceHolder() {
        new CoreExecutor();
        new DataExecutor();
    }
}
