// Stands in for Google datatransport's SQLiteEventStore (not served), under the name the R8-merged
// app.callbacks.TaskDispatcher imports: the members its batch-loading branch uses. The app never
// opens the store, so nothing is loaded.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import transport.EventContext;

public class EventDatabase {
    public Config config;

    /**
     * Always an empty list and the database is never read, unlike SQLiteEventStore's, which reads
     * up to maxEvents stored events for the context.
     */
    public List<StoredEventImpl> loadEvents(SQLiteDatabase db, EventContext context, int maxEvents) {
        return new ArrayList<>();
    }

    // Hands the cursor to the function and closes it.
    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    // Work done on the store's database or a cursor.
    public interface Function {
        Object apply(Object value);
    }

    // The store's limits.
    public interface Config {
        int maxBatchSize();
    }

    // One metadata entry of an event.
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
