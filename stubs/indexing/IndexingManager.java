// Stands in for the Facebook SDK's codeless app-indexing manager (not served; invented name): the state its
// session check keeps; no indexer is ever set.
package indexing;

import java.util.concurrent.atomic.AtomicBoolean;

public final class IndexingManager {
    public static final AtomicBoolean featureEnabled = new AtomicBoolean(false);
    public static final AtomicBoolean appIndexingEnabled = new AtomicBoolean(false);
    public static String deviceSessionId;
    public static ViewIndexer indexer;
    public static boolean isCheckingSession;

    private IndexingManager() {}
}
