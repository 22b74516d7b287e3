// Stands in for WhisperLink's registry of explorers by id (not served).
package registry;

import app.device.Explorer;
import java.util.concurrent.ConcurrentHashMap;

public final class ExplorerRegistry {
    private static final ExplorerRegistry INSTANCE = new ExplorerRegistry();
    public final ConcurrentHashMap<String, Explorer> explorers = new ConcurrentHashMap<>();

    public static ExplorerRegistry getInstance() {
        return INSTANCE;
    }
}
