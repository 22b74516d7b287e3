// Stands in for Google datatransport's SQLiteEventStore (R8 name ab.p_2, not served): its cursor
// function and the payload encoding it reads blobs with.
package ab;

public final class p_2 {
    public static final qa.b_2 h = new qa.b_2();

    public interface a_2 {
        Object apply(Object value);
    }

    // Runs fn over the cursor and closes it.
    public static Object j(android.database.Cursor cursor, a_2 fn) {
        try {
            return fn.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    // Its Producer: a unit of work run against the database.
    public interface c_2<T> {
        T b();
    }
}
