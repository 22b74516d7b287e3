/*
 * Binds a playlist's name, its list as JSON, and its creation time into an insert that skips a row
 * whose name conflicts; MediaDao_Impl.insertPlaylist acquires, binds and releases it inside a
 * transaction.
 */
package app.storage.dao;

import com.dalvato.castto.tv.database.AppDatabase;
import com.dalvato.castto.tv.model.PlayListModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;

/**
 * Writes a new playlist; OR IGNORE leaves an existing playlist of the same name as it is, and the
 * insert then returns -1.
 */
public final class PlaylistInserter extends EntityInsertionAdapter {
    public final MediaDao_Impl dao;

    @Override
    public final String createQuery() {
        // The column order matches bind indexes 1 to 3.
        return "INSERT OR IGNORE INTO `playlist` (`name`,`list_file`,`time_create`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        PlayListModel model = (PlayListModel) obj;
        statement.bindString(1, model.getName());
        // The items are stored in one column as a JSON string.
        statement.bindString(2, Converters.toJson(model.getListFile()));
        statement.bindLong(3, model.getTimeCreate());
    }

    public PlaylistInserter(MediaDao_Impl dao, AppDatabase database) {
        // The parent compiles the SQL from createQuery and hands out the same statement while it
        // is free.
        super(database);
        this.dao = dao;
    }
}
