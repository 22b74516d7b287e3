/*
 * Reads device video, image and audio entries from the MediaStore content provider and maps their
 * rows to Bucket lists and per-bucket item lists. Each bucket method checks a read permission and
 * groups rows by bucket id (album id for audio), with one extra query per group for cover, name
 * and size, then puts an "ALL" bucket covering every row first. The by-bucket methods take one of
 * those ids and return the matching rows, or every row when the id is null. Each call opens its
 * own cursors and, on normal exit, closes them.
 */
package app.media2

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.AudioModel
import com.dalvato.castto.tv.model.Bucket
import com.dalvato.castto.tv.model.ImageModel
import com.dalvato.castto.tv.model.VideoModel

/**
 * context is a public mutable field, so every query uses whichever Context it holds at call time.
 */
class MediaStoreSource(@JvmField var context: Context) : MediaSource {
    override fun getVideoBuckets(): ArrayList<Bucket> {
        // Unless the app may read videos (WRITE_EXTERNAL_STORAGE, READ_MEDIA_VIDEO from Android
        // 13), this returns an empty list and runs no query. The by-bucket and by-album methods
        // make no such check.
        if (ContextCompat.checkSelfPermission(
                this.context,
                if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_VIDEO" else "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != PackageManager.PERMISSION_GRANTED
        ) return ArrayList()
        var bucket: Bucket
        val buckets = ArrayList<Bucket>()
        var cursor: Cursor?
        val getBucketId = arrayOf("bucket_id")
        // bucketIds holds each id already turned into a bucket, so later rows of the same folder
        // are skipped; the contains check is a linear scan of the list.
        val bucketIds = ArrayList<String>()
        // Reads only bucket_id of every video, unsorted, so buckets come out in the order their
        // first row appears here.
        var cursor2 = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            getBucketId,
            null,
            null,
            null
        )
        if (cursor2 != null) {
            while (cursor2.moveToNext()) {
                val bucketId = cursor2.getString(cursor2.getColumnIndex(getBucketId[0]))
                if (!bucketIds.contains(bucketId)) {
                    bucketIds.add(bucketId)
                    // For each new id, a second query fetches that folder's videos newest first:
                    // the first row supplies the cover path, display name and date, and the row
                    // count becomes the size. Example: a folder with three videos gives one Bucket
                    // whose count is 3 and whose cover is the most recently added video.
                    cursor = context.contentResolver.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        arrayOf(
                            "_data",
                            "bucket_display_name",
                            "date_modified"
                        ),
                        "bucket_id =?",
                        arrayOf(bucketId),
                        "date_added DESC"
                    )
                    // If this query returns null or no rows, an empty Bucket() is still added, so
                    // each distinct id yields exactly one entry.
                    bucket = Bucket()
                    if (cursor != null) {
                        if (cursor.moveToNext()) {
                            bucket = Bucket(
                                bucketId,
                                cursor.getString(cursor.getColumnIndex("_data")),
                                cursor.getString(cursor.getColumnIndex("bucket_display_name")),
                                cursor.getLong(cursor.getColumnIndex("date_modified")),
                                cursor.count
                            )
                        }
                        cursor.close()
                    }
                    buckets.add(bucket)
                }
            }
        }
        cursor2?.close()
        val cursor3: Cursor?
        val projection = arrayOf("_data", "bucket_display_name")
        var all: Bucket? = null
        // Covers every video, newest first; its first row gives the cover and its count gives the
        // total, with no date.
        cursor2 = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            "date_added DESC"
        )
        if (cursor2 != null) {
            cursor3 = cursor2
            // Unlike the getColumnIndex calls above, this throws IllegalArgumentException if the
            // _data column is absent.
            val index = cursor3.getColumnIndexOrThrow("_data")
            if (cursor3.moveToNext()) {
                all = Bucket(
                    "ALL",
                    cursor3.getString(index),
                    context.getString(R.string.all_video),
                    null,
                    cursor3.count
                )
            }
            cursor2.close()
        }
        // The ALL bucket goes first only when at least one video exists. Example: folders A with 2
        // videos and B with 1, in first-seen order, give [ALL(3), A(2), B(1)].
        all?.let { buckets.add(0, it) }
        return buckets
    }

    /**
     * Reads every column of the matching rows and maps each to a VideoModel; a null bucketId
     * returns all videos.
     */
    override fun getVideosByBucket(bucketId: String?): ArrayList<VideoModel> {
        val list = ArrayList<VideoModel>()
        // Any exception is printed and swallowed, so the caller gets the rows read up to that
        // point, possibly none.
        try {
            // Because of the elvis operator, the unfiltered query also runs when the filtered one
            // returns null, not only when bucketId is null.
            val cursor = bucketId?.let {
                context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null,
                    "bucket_id =?",
                    arrayOf(bucketId),
                    "date_added DESC"
                )
            } ?: run {
                context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    "date_added DESC"
                )
            }
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(
                        VideoModel(
                            cursor.getString(cursor.getColumnIndex("_display_name")),
                            cursor.getLong(cursor.getColumnIndex("duration")),
                            cursor.getString(cursor.getColumnIndex("_data")),
                            cursor.getLong(cursor.getColumnIndex("date_modified"))
                        )
                    )
                }
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Follows the same flow as getVideoBuckets over the image table. On Android 13 and later the
     * permission checked is READ_MEDIA_IMAGES, otherwise WRITE_EXTERNAL_STORAGE, and a missing
     * grant returns an empty list without querying.
     */
    override fun getImageBuckets(): ArrayList<Bucket> {
        if (ContextCompat.checkSelfPermission(
                context,
                if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES" else "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != PackageManager.PERMISSION_GRANTED
        ) return ArrayList()
        var cursor: Cursor?
        val cursor2: Cursor?
        val cursor3 = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf("bucket_id"),
            null,
            null,
            null
        )
        val buckets = ArrayList<Bucket>()
        val bucketIds = ArrayList<String>()
        // Each distinct bucket_id, in the order first met, gets one follow-up query sorted newest
        // first; its first row gives cover, name and date, and its row count gives the size.
        if (cursor3 != null) {
            while (cursor3.moveToNext()) {
                val bucketId = cursor3.getString(cursor3.getColumnIndex("bucket_id"))
                if (!bucketIds.contains(bucketId)) {
                    bucketIds.add(bucketId)
                    cursor = context.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        arrayOf(
                            "_data",
                            "bucket_display_name",
                            "date_modified"
                        ),
                        "bucket_id =?", arrayOf(bucketId),
                        "date_added DESC"
                    )
                    var bucket = Bucket()
                    if (cursor != null) {
                        if (cursor.moveToNext()) {
                            bucket = Bucket(
                                bucketId,
                                cursor.getString(cursor.getColumnIndex("_data")),
                                cursor.getString(cursor.getColumnIndex("bucket_display_name")),
                                cursor.getLong(cursor.getColumnIndex("date_modified")),
                                cursor.count
                            )
                        }
                        cursor.close()
                    }
                    buckets.add(bucket)
                }
            }
        }
        cursor3?.close()
        // Queries every image, newest first: the first row's path becomes the ALL cover and the
        // row count its size.
        val cursor4 = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                "_data",
                "bucket_display_name"
            ), null, null, "date_added DESC"
        )
        var all: Bucket? = null
        if (cursor4 != null) {
            cursor2 = cursor4
            val index = cursor2.getColumnIndexOrThrow("_data")
            if (cursor2.moveToNext()) {
                all = Bucket(
                    "ALL",
                    cursor2.getString(index),
                    context.getString(R.string.all_image),
                    null,
                    cursor2.count
                )
            }
            cursor4.close()
        }
        all?.let { buckets.add(0, it) }
        return buckets
    }

    /**
     * Reads only path and display name, newest first, for one bucket or, when bucketId is null,
     * for all images. There is no try here, so failures from the query or getColumnIndexOrThrow
     * reach the caller.
     */
    override fun getImagesByBucket(bucketId: String?): ArrayList<ImageModel> {
        // As in getVideosByBucket, a null result from the filtered query also falls through to the
        // unfiltered one.
        val cursor = bucketId?.let {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    "_data",
                    "_display_name"
                ),
                "bucket_id =?",
                arrayOf(bucketId),
                "date_added DESC"
            )
        } ?: run {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    "_data",
                    "_display_name"
                ),
                null,
                null,
                "date_added DESC"
            )
        }
        val list = ArrayList<ImageModel>()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(
                    ImageModel(
                        cursor.getString(cursor.getColumnIndexOrThrow("_data")),
                        cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                    )
                )
            }
            cursor.close()
        }
        return list
    }

    /**
     * Groups audio by album_id rather than by folder, counting rows per album while walking one
     * unsorted query over every audio row. A second query runs for each row, not once per album,
     * to look up the album name.
     */
    override fun getAudioBuckets(): ArrayList<Bucket> {
        if (ContextCompat.checkSelfPermission(
                context,
                if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_AUDIO" else "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != PackageManager.PERMISSION_GRANTED
        ) return ArrayList()
        val projection =
            arrayOf("album", "album_id", "date_modified", "_size", "_id", "_data")
        val query = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            null
        )
        val buckets = ArrayList<Bucket>()
        val bucketIds = ArrayList<String>()
        if (query != null) {
            while (query.moveToNext()) {
                var selection: String
                val albumId = query.getLong(query.getColumnIndex("album_id"))
                // This is the _data path of the current audio row; only the first row of each
                // album keeps it as the bucket cover.
                val image = query.getString(query.getColumnIndex("_data"))
                // albumId is a Long, so it enters the selection as digits; for example, 42 gives
                // "is_music != 0 and album_id = 42". For ids of zero or less only the is_music
                // filter applies, so the name can come from any music row.
                selection = if (albumId > 0) {
                    "is_music != 0 and album_id = $albumId"
                } else {
                    "is_music != 0"
                }
                var name = ""
                // Rows are sorted by lowercased album name, and the loop keeps the first non-empty
                // album value; if none is non-empty, name ends as the last value read, or stays ""
                // when there are no rows.
                var cursor2 = context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null,
                    selection,
                    null,
                    "LOWER (album) ASC"
                )
                if (cursor2 != null) {
                    if (cursor2.moveToFirst()) {
                        do {
                            name = cursor2.getString(cursor2.getColumnIndex("album"))
                            if (!TextUtils.isEmpty(name)) break
                        } while (cursor2.moveToNext())
                    }
                    cursor2.close()
                }
                // The first row of an album creates its bucket with count 1, and each later row
                // walks every bucket and raises the matching count. Example: three tracks with
                // album_id 7 give one Bucket("7") with count 3, named by the lookup made for its
                // first row.
                if (!bucketIds.contains(albumId.toString())) {
                    bucketIds.add(albumId.toString())
                    buckets.add(Bucket(albumId.toString(), image, name, null, 1))
                } else {
                    for (item in buckets) {
                        if (item.id.toString() == albumId.toString()) {
                            item.count = item.count + 1
                        }
                    }
                }
            }
            query.close()
        }
        // This total query has no is_music filter, so the ALL count is every audio row, the same
        // set the album counts are taken from.
        val cursor2 = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            null,
            null,
            null,
            null
        )
        var all: Bucket? = null
        if (cursor2 != null) {
            if (cursor2.moveToNext()) {
                all = Bucket(
                    "ALL",
                    cursor2.getString(cursor2.getColumnIndex("_data")),
                    context.getString(R.string.all_audio),
                    null,
                    cursor2.count
                )
            }
            cursor2.close()
        }
        all?.let { buckets.add(0, it) }
        return buckets
    }

    /**
     * albumId is passed as a bound argument rather than written into the selection; a null id, or
     * a null filtered result, queries every audio row newest first. Each row becomes an AudioModel
     * built from display name, artist, path, duration and date_modified.
     */
    override fun getAudiosByAlbum(albumId: String?): ArrayList<AudioModel> {
        val cursor = albumId?.let {
            context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                "album_id =?",
                arrayOf(albumId),
                "date_added DESC"
            )
        } ?: run {
            context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                "date_added DESC"
            )
        }
        val list = ArrayList<AudioModel>()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(
                    AudioModel(
                        cursor.getString(cursor.getColumnIndex("_display_name")),
                        cursor.getString(cursor.getColumnIndex("artist")),
                        cursor.getString(cursor.getColumnIndex("_data")),
                        cursor.getLong(cursor.getColumnIndex("duration")),
                        cursor.getLong(cursor.getColumnIndex("date_modified"))
                    )
                )
            }
            cursor.close()
        }
        return list
    }
}
