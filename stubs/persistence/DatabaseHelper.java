// Stands in for Google datatransport's SchemaManager (not served): the event store's database.
package persistence;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseHelper {
    /**
     * Always null here, unlike SQLiteOpenHelper, which opens or creates the database.
     */
    public SQLiteDatabase getWritableDatabase() {
        return null;
    }
}
