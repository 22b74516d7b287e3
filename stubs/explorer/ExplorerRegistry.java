// Stands in for WhisperLink's registry as the transport manager casts it (not served): its store of
// in-memory transports, which a memory channel clears.
package explorer;

import java.util.HashMap;

public class ExplorerRegistry extends registry.ServiceRegistry {
    public final HashMap<String, Object> store = new HashMap<>();
}
