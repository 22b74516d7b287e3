/*
 * Turns a prepared playlist query into a list of models each time it is run, reading through the
 * owning dao's database and converters. Each call opens a fresh cursor on the shared statement and
 * closes it before returning.
 */
package app.storage.dao;

import android.database.Cursor;

import com.dalvato.castto.tv.model.PlayListModel;

import converters.Converters;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PlaylistQuery implements Callable {
    public final MediaDao_Impl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() throws Exception {
        Cursor cursor = dao.database.query(this.statement);
        try {
            // Column indices are looked up by name once per call; a missing column throws before
            // any row is read.
            int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int indexListFile = CursorUtil.getColumnIndexOrThrow(cursor, "list_file");
            int indexTimeCreate = CursorUtil.getColumnIndexOrThrow(cursor, "time_create");
            // The list is sized to the row count up front, and each row becomes one model, in
            // cursor order.
            ArrayList<PlayListModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String name = cursor.isNull(indexName) ? null : cursor.getString(indexName);
                String listFile = cursor.isNull(indexListFile) ? null : cursor.getString(indexListFile);
                Converters converters = dao.converters;
                // This call only forces a NullPointerException if the dao has no converters;
                // parseList itself is called statically.
                converters.getClass();
                // The stored list_file text is turned into the playlist's item list here.
                List list = Converters.parseList(listFile);
                long timeCreate = cursor.getLong(indexTimeCreate);
                PlayListModel model = new PlayListModel(name, list, timeCreate);
                result.add(model);
            }
            return result;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or conversion throws.
            cursor.close();
        }
    }

    // The query is shared by every run of this callable, so it is only released once it is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }

    public PlaylistQuery(MediaDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
