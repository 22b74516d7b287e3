package app.media2

import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/**
 * The MediaStore of a test: content://media/external/{images,video,audio}/media, kept in an
 * in-memory SQLite table per kind, so selections and sort orders run as SQL.
 */
class FakeMediaProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database that lasts only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null)
        // Column names follow MediaStore's, so queries written for the real provider run here
        // unchanged; audio adds album, artist and is_music columns.
        val common = "_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, bucket_id TEXT, " +
            "bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER, duration INTEGER, _size INTEGER"
        db.execSQL("CREATE TABLE images ($common)")
        db.execSQL("CREATE TABLE video ($common)")
        db.execSQL("CREATE TABLE audio ($common, album TEXT, album_id INTEGER, artist TEXT, is_music INTEGER)")
        return true
    }

    private fun table(uri: Uri) = uri.pathSegments[1]

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        Uri.withAppendedPath(uri, db.insert(table(uri), null, values).toString())

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
