// Stands in for Google datatransport's SQLiteEventStore (not served; R8 merged its lambdas into the
// app's com.applovin.exoplayer2.a classes): the members those lambdas and app.dispatch use. The
// app never opens the store, so nothing here runs.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import codec.PayloadEncoding;
import metrics.DroppedEventInfo;
import transport.BackendContext;

public class EventStore {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");
    public Config config;
    private SQLiteDatabase sqliteDatabase;
    /** The store's schema, as com.applovin.exoplayer2.actions.o0_2's guarded work reaches it. */
    public Schema database;

    public SQLiteDatabase getDatabase() {
        return sqliteDatabase;
    }

    /**
     * Records nothing in this stub; the real store adds the count to its dropped-event tally for
     * that transport and reason.
     */
    public void recordDroppedEvent(long count, DroppedEventInfo.Reason reason, String transportName) {
    }

    /**
     * Always null here, as when no row matches; the real store queries its database for the id.
     */
    public static Long findTransportContextId(SQLiteDatabase database, BackendContext context) {
        return null;
    }

    // Hands the cursor to the function and closes it.
    public static Object readCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    // Work done inside a transaction on the store's database.
    public interface DatabaseFunction {
        Object apply(Object database);
    }

    // Reads a cursor.
    public interface Function {
        Object apply(Object value);
    }

    // Opens the database.
    public interface Producer {
        Object produce();
    }

    // The store's schema: the guarded work hands it a record, which it keeps nowhere.
    public static final class Schema {
        public Object S(app.records.Record record) {
            return null;
        }
    }

    // The store's size limits.
    public interface Config {
        long maxStorageBytes();

        int maxBlobBytes();
    }
}
