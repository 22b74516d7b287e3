// Stands in for Google datatransport's SQLiteEventStore (not served), under the name the R8-merged
// lambdas of com/applovin/exoplayer2/actions use: its cursor function and the metadata entry one of
// them reads rows into. The app never opens the store, so nothing here runs.
package persistence;

public final class SQLiteEventStore {
    private SQLiteEventStore() {}

    // Reads a value (a cursor) into a result.
    public interface Function<T, U> {
        U apply(T value);
    }

    // One key/value metadata entry of a stored event.
    public static final class Metadata {
        public Metadata(String key, String value) {
        }
    }
}
