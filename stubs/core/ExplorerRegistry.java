// Stands in for WhisperLink's registry as its device manager names it (not served): the local services.
package core;

import java.util.ArrayList;

public final class ExplorerRegistry {
    private static final ExplorerRegistry INSTANCE = new ExplorerRegistry();
    private final LocalServices registry = new LocalServices();

    public static ExplorerRegistry getInstance() {
        return INSTANCE;
    }

    public LocalServices getRegistry() {
        return registry;
    }

    /** The services this device offers. */
    public static final class LocalServices {
        public final ArrayList<model.Service> services = new ArrayList<>();

        public synchronized ArrayList<model.Service> getServices() {
            return new ArrayList<>(services);
        }
    }
}
