// Stands in for Firebase Messaging's (not served) request deduplicator: the requests in flight,
// which the merged app.onedrive.handlers.FolderCreateHandler clears; none is ever made here.
package store;

import java.util.HashMap;
import java.util.Map;

public final class RequestTracker {
    public final Map<String, Object> pendingRequests = new HashMap<>();
}
