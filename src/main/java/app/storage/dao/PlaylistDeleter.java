/*
 * Holds the Room delete statement for playlists, keyed on the playlist name; bind fills its single
 * placeholder from each model being deleted.
 */
package app.storage.dao;

import com.dalvato.castto.tv.database.AppDatabase;
import com.dalvato.castto.tv.model.PlayListModel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlaylistDeleter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `playlist` WHERE `name` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        PlayListModel model = (PlayListModel) obj;
        // A null name binds NULL, which no row's name equals in SQL, so nothing is removed.
        if (model.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, model.getName());
        }
    }

    public PlaylistDeleter(AppDatabase database) {
        super(database);
    }
}
