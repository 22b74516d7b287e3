/*
 * Gives Room the SQL and binding for deleting one favorite row by its path; Room prepares the
 * statement and calls bind once for each model passed to a delete.
 */
package app.storage.dao;

import com.dalvato.castto.tv.database.AppDatabase;
import com.dalvato.castto.tv.model.FavoriteModel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoriteDeleter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `favorite` WHERE `path` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        FavoriteModel model = (FavoriteModel) obj;
        // A null path binds SQL NULL, and since `path = NULL` is never true, such a model deletes
        // nothing.
        if (model.getPath() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, model.getPath());
        }
    }

    public FavoriteDeleter(AppDatabase database) {
        super(database);
    }
}
