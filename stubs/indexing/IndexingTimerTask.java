// Stands in for the Facebook SDK's indexing timer task (not served; invented name): it indexes nothing.
package indexing;

import java.util.TimerTask;

public final class IndexingTimerTask extends TimerTask {
    public IndexingTimerTask(ViewIndexer indexer) {
    }

    @Override
    public void run() {
    }
}
