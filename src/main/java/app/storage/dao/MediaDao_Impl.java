/*
 * Runs the playlist, recent and favorite reads and writes against one Room database. Writes go
 * through statement adapters built in the constructor, each call wrapped in begin, set-successful
 * and end so that a throw rolls back. Reads acquire a pooled query, bind its arguments, walk a
 * cursor into models and close both in finally. A playlist's item list is stored as one JSON
 * column and parsed back with Converters.parseList. Every blocking call first asserts it is not
 * inside a suspending transaction, while getPlaylistsLive hands its query to live data that reruns
 * when the playlist table changes.
 */
package app.storage.dao;

import android.database.Cursor;

import com.dalvato.castto.tv.database.AppDatabase;
import com.dalvato.castto.tv.model.FavoriteModel;
import com.dalvato.castto.tv.model.PlayListModel;
import com.dalvato.castto.tv.model.RecentModel;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room access for playlists, recents and favorites; each write runs in its own transaction and
 * each read releases its query when done.
 */
public final class MediaDao_Impl implements MediaDao {
    public final Converters converters = new Converters();
    /**
     * The one database used by every adapter and query here; its transactions and invalidation
     * tracker are shared by all methods.
     */
    public final RoomDatabase database;
    /**
     * One adapter per kind of write, each built once in the constructor and reused; the reads
     * build their queries per call instead.
     */
    public final FavoriteDeleter favoriteDeleter;
    public final FavoriteInserter favoriteInserter;
    public final PlaylistDeleter playlistDeleter;
    public final PlaylistInserter playlistInserter;
    public final PlaylistReplacer playlistReplacer;
    public final RecentDeleter recentDeleter;
    public final RecentInserter recentInserter;

    /**
     * Finds one playlist by name. With a stored row "Party", findPlaylist("Party") returns a model
     * with its parsed list and creation time, and findPlaylist("Other") returns null.
     */
    @Override
    public final PlayListModel findPlaylist(String name) {
        // A null name binds NULL, so the lookup finds no row and returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlist WHERE name =?", 1);
        // The argument count of 1 given to acquire matches the single ? placeholder, which is
        // bound at index 1.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        // Blocking reads and writes are refused inside a suspending transaction, which would
        // deadlock.
        this.database.assertNotSuspendingTransaction();
        RoomDatabase database = this.database;
        PlayListModel result = null;
        // The query runs only after the assert, so a refused call never opens a cursor.
        Cursor cursor = database.query(query);
        try {
            // Columns are looked up by name once, before any row is read; a missing column throws
            // before any model is built.
            int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int indexListFile = CursorUtil.getColumnIndexOrThrow(cursor, "list_file");
            int indexTimeCreate = CursorUtil.getColumnIndexOrThrow(cursor, "time_create");
            // Only the first row is read; when there is none the result stays null.
            if (cursor.moveToFirst()) {
                // Text columns are checked for NULL first, so a NULL name or list_file comes
                // through as null.
                String name2 = cursor.isNull(indexName) ? null : cursor.getString(indexName);
                String listFile = cursor.isNull(indexListFile) ? null : cursor.getString(indexListFile);
                Converters converters = this.converters;
                converters.getClass();
                // list_file holds the JSON text written by the inserter and replacer; parseList
                // turns it back into the item list.
                List list = Converters.parseList(listFile);
                long timeCreate = cursor.getLong(indexTimeCreate);
                result = new PlayListModel(name2, list, timeCreate);
            }
            // The result is fixed here, and the finally block still closes the cursor before the
            // caller receives it.
            return result;
        } finally {
            cursor.close();
            // Cursor first, then query, so the query goes back to the pool only after its cursor
            // is closed.
            query.release();
        }
    }

    /**
     * Adds a playlist unless its name is taken. Saving "Party" once returns its new row id; saving
     * "Party" again returns -1 and keeps the first row's list and time.
     */
    @Override
    public final long insertPlaylist(PlayListModel model) {
        this.database.assertNotSuspendingTransaction();
        // The transaction makes the insert all or nothing; inside an outer transaction it commits
        // only when that one does.
        this.database.beginTransaction();
        long rowId;
        try {
            PlaylistInserter inserter = this.playlistInserter;
            // The statement is released even if the insert throws, so the inserter can hand it out
            // again.
            SupportSQLiteStatement statement = inserter.acquire();
            try {
                // Binding fills the three slots with name, the list as JSON, and time_create.
                inserter.bind(statement, model);
                rowId = statement.executeInsert();
            } finally {
                inserter.release(statement);
            }
            // Marked successful only after the insert returns; if it throws, endTransaction rolls
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; any throw above leaves
            // it to roll back.
            this.database.endTransaction();
        }
        // rowId of the inserted row as returned by executeInsert.
        return rowId;
    }

    /**
     * Saves a playlist whether or not its name exists; the replacer acquires, binds, runs and
     * releases its own statement inside this transaction.
     */
    @Override
    public final void replacePlaylist(PlayListModel model) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.playlistReplacer.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes the playlist's row inside a transaction; if the deleter throws, the rollback leaves
     * the table unchanged.
     */
    @Override
    public final void deletePlaylist(PlayListModel model) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.playlistDeleter.handle(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns live data over all playlists, newest time_create first; the query runs when the data
     * is observed, not here.
     */
    @Override
    public final LiveData<List<PlayListModel>> getPlaylistsLive() {
        // This query is not released here; it belongs to the PlaylistQuery and lives as long as
        // the live data.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlist ORDER BY time_create DESC ", 0);
        InvalidationTracker tracker = this.database.getInvalidationTracker();
        // Only the playlist table is observed, so writes to recent or favorite never rerun this
        // query.
        String[] tableNames = {"playlist"};
        // The callable holds this DAO and the query, and the live data calls it to produce each
        // list.
        PlaylistQuery inputCallable = new PlaylistQuery(this, query);
        // The tracker checks that every observed table is known to it. The live data reruns the
        // callable whenever the playlist table changes while it is observed.
        return tracker.createLiveData(tableNames, false, inputCallable);
    }

    /**
     * Adds a recent entry in its own transaction; a throw from the inserter rolls the insert back.
     */
    @Override
    public final void insertRecent(RecentModel model) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.recentInserter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes a recent entry in its own transaction, which rolls back if the deleter throws.
     */
    @Override
    public final void deleteRecent(RecentModel model) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.recentDeleter.handle(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Reads every recent entry into a new list that belongs to the caller, who may change it.
     */
    @Override
    public final ArrayList getAllRecents() {
        // Newest additions come first because of the descending time_add order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recent ORDER BY time_add DESC ", 0);
        // Asserted after acquire but before the query runs, as in every blocking read here.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query);
        try {
            // All five column indexes are resolved before the loop, so each row is read by index
            // only.
            int indexPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int indexDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int indexType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int indexCreated = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int indexTimeAdd = CursorUtil.getColumnIndexOrThrow(cursor, "time_add");
            // With no rows the result is an empty list, never null.
            ArrayList<RecentModel> result = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row, so the loop visits every row exactly once,
            // and visits none when the table is empty.
            while (cursor.moveToNext()) {
                RecentModel item = new RecentModel();
                String path = cursor.isNull(indexPath) ? null : cursor.getString(indexPath);
                item.setPath(path);
                // Numeric columns are read with getLong and no NULL check; only path and type can
                // come back null.
                item.setDuration(cursor.getLong(indexDuration));
                String type = cursor.isNull(indexType) ? null : cursor.getString(indexType);
                item.setType(type);
                item.setCreated(cursor.getLong(indexCreated));
                item.setTimeAdd(cursor.getLong(indexTimeAdd));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Finds one favorite by path and fills a new model through its setters from the five columns;
     * with no match nothing is built and null is returned.
     */
    @Override
    public final FavoriteModel findFavorite(String path) {
        // A null path binds NULL, so the lookup finds no row and returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE path =?", 1);
        if (path == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, path);
        }
        this.database.assertNotSuspendingTransaction();
        RoomDatabase database = this.database;
        FavoriteModel result = null;
        Cursor cursor = database.query(query);
        try {
            int indexPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int indexDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int indexType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int indexCreated = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int indexTimeAdd = CursorUtil.getColumnIndexOrThrow(cursor, "time_add");
            // Only the first row is read; when there is none the result stays null.
            if (cursor.moveToFirst()) {
                // The model is created only once a row exists, so a miss never yields an empty
                // model.
                result = new FavoriteModel();
                String path2 = cursor.isNull(indexPath) ? null : cursor.getString(indexPath);
                result.setPath(path2);
                long duration = cursor.getLong(indexDuration);
                result.setDuration(duration);
                String type = cursor.isNull(indexType) ? null : cursor.getString(indexType);
                result.setType(type);
                long created = cursor.getLong(indexCreated);
                result.setCreated(created);
                long timeAdd = cursor.getLong(indexTimeAdd);
                result.setTimeAdd(timeAdd);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Adds a favorite in its own transaction; a throw from the inserter rolls it back.
     */
    @Override
    public final void insertFavorite(FavoriteModel model) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.favoriteInserter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes a favorite in its own transaction, which rolls back if handle throws.
     */
    @Override
    public final void deleteFavorite(FavoriteModel model) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.favoriteDeleter.handle(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Reads every favorite into a new list, mapping each column as findFavorite does.
     */
    @Override
    public final ArrayList getAllFavorites() {
        // Newest favorites come first because of the descending time_add order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite ORDER BY time_add DESC ", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query);
        try {
            int indexPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int indexDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int indexType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int indexCreated = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int indexTimeAdd = CursorUtil.getColumnIndexOrThrow(cursor, "time_add");
            // Sized to the row count, so adding the rows never grows the list; for an empty table
            // it stays empty.
            ArrayList<FavoriteModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FavoriteModel item = new FavoriteModel();
                String path = cursor.isNull(indexPath) ? null : cursor.getString(indexPath);
                item.setPath(path);
                item.setDuration(cursor.getLong(indexDuration));
                String type = cursor.isNull(indexType) ? null : cursor.getString(indexType);
                item.setType(type);
                item.setCreated(cursor.getLong(indexCreated));
                item.setTimeAdd(cursor.getLong(indexTimeAdd));
                result.add(item);
            }
            return result;
        } finally {
            // Closed in finally, so the cursor and the pooled query are freed even when a getter
            // throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Every adapter is built on the same database as the DAO, so all statements share its
     * connection and transactions.
     */
    public MediaDao_Impl(AppDatabase database) {
        // The database is stored first, and every adapter built below receives the same one.
        this.database = database;
        this.recentInserter = new RecentInserter(database);
        this.favoriteInserter = new FavoriteInserter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // The playlist adapters also take this DAO, unlike the others.
        this.playlistInserter = new PlaylistInserter(this, database);
        this.playlistReplacer = new PlaylistReplacer(this, database);
        this.recentDeleter = new RecentDeleter(database);
        this.favoriteDeleter = new FavoriteDeleter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.playlistDeleter = new PlaylistDeleter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
