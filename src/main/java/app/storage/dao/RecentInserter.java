/*
 * Room upsert for recent entries, laid out like the favorite inserter but on the `recent` table.
 * The column order in createQuery fixes the placeholder indices that bind writes, 1 for path
 * through 5 for time_add.
 */
package app.storage.dao;

import com.dalvato.castto.tv.database.AppDatabase;
import com.dalvato.castto.tv.model.RecentModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecentInserter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // With OR REPLACE, inserting a row whose key already exists overwrites that row rather
        // than raising a constraint error.
        return "INSERT OR REPLACE INTO `recent` (`path`,`duration`,`type`,`created`,`time_add`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        RecentModel model = (RecentModel) obj;
        if (model.getPath() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, model.getPath());
        }
        statement.bindLong(2, model.getDuration());
        if (model.getType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, model.getType());
        }
        statement.bindLong(4, model.getCreated());
        statement.bindLong(5, model.getTimeAdd());
    }

    public RecentInserter(AppDatabase database) {
        super(database);
    }
}
