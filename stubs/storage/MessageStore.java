// Stands in for Google datatransport's SQLiteEventStore (not served), under the name the R8-merged
// lambdas of com/applovin/exoplayer2/e/b use: its cursor function and its dropped-event record,
// which records nothing, since the app never opens the store.
package storage;

import logging.DropEvent;

public class MessageStore {
    public void recordDrop(int count, DropEvent.Reason reason, String transportName) {
    }

    // Reads a cursor.
    public interface Function {
        Object apply(Object value);
    }
}
