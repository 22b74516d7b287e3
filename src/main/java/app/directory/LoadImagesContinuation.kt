/*
 * Scans every row of the external MediaStore image table and fills PickerViewModel. Each row with
 * a positive size becomes a Photo that is appended to photos. The Photo is also filed into a
 * Directory matched by bucket id or name, and into a synthetic "All Images" directory whose
 * bucketId is ALL. Changes are published with postValue, so observers receive them on the main
 * thread. The first directory is then selected.
 */
package app.directory

import android.app.Application
import android.database.Cursor
import android.provider.MediaStore

fun loadImages(viewModel: PickerViewModel){
    val listDirectory = viewModel.directories.value
    // A null directories value skips the whole scan, including the loading and selection updates.
    listDirectory?.let { directories ->
        if(directories.isEmpty()){
            val allDirectory = Directory()
            allDirectory.name = "All Images"
            allDirectory.bucketId = "ALL"
            directories.add(allDirectory)
        }
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        val projection: Array<String> = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_ADDED
        );
        // With no selection and no sort order, every row is returned in the provider's default
        // order. A null cursor skips straight to the final updates.
        val cursor: Cursor? = viewModel.getApplication<Application>().contentResolver.query(uri, projection, null, null, null)
        // use closes the cursor even if the loop throws.
        cursor?.use {
            if(cursor.moveToFirst()) {
                do{
                    // getColumnIndexOrThrow throws if a projected column is missing, which aborts
                    // the scan.
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]))
                    val bucketId = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]))
                    val bucketName = cursor.getString(cursor.getColumnIndexOrThrow(projection[3]))
                    val path = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]))
                    val size: Int = cursor.getInt(cursor.getColumnIndexOrThrow(projection[4]))
                    val dateAdded: Long = cursor.getLong(cursor.getColumnIndexOrThrow(projection[5]))
                    // Rows whose size is 0 or negative never become photos.
                    if(size>= 1){
                        // Null strings become "", so two images with null buckets share one
                        // directory.
                        val photo = Photo(id = id, bucketId = bucketId?: "", bucketName = bucketName ?:"", path = path?: "", dateAdded = dateAdded)
                        viewModel.photos.value?.let { photos ->
                            try {
                                // Data-class equality compares every field, so rescanning
                                // unchanged rows adds nothing.
                                if (!photos.contains(photo)) {
                                    photos.add(photo)
                                    viewModel.photos.postValue( photos)

                                    // Load Albums data
                                    var existingDirectory: Directory? = null
                                    // Matching by bucketId or display name merges different
                                    // buckets that share a name.
                                    existingDirectory = directories
                                        .firstOrNull { directory: Directory ->
                                            (directory.bucketId == photo.bucketId
                                                    || directory.name == photo.bucketName)
                                        }
                                    if (existingDirectory != null) {
                                        existingDirectory.images.add(photo)
                                    } else {
                                        // A new directory takes its first photo's path as its
                                        // path.
                                        val directory = Directory()
                                        directory.bucketId = photo.bucketId
                                        directory.name = photo.bucketName
                                        directory.path = photo.path
                                        directory.images.add(photo)
                                        directories.add(directory)
                                    }
                                    var allImagesDir: Directory? = null
                                    // The ALL directory's path is overwritten with each added
                                    // photo, so it ends with the last added photo's path.
                                    allImagesDir = directories
                                        .firstOrNull { directory: Directory -> directory.bucketId == "ALL" }
                                    if (allImagesDir != null) {
                                        allImagesDir.path = photo.path
                                        allImagesDir.images.add(photo)
                                    }

                                    viewModel.directories.postValue( directories)
                                }
                            } catch (e: Exception) {
                                // A photo that cannot be grouped is skipped
                            }
                        }
                        // Posted once per qualifying row, so loading ends after the first photo.
                        viewModel.isLoading.postValue(false)
                    }
                }while (cursor.moveToNext());
            }
        }
        viewModel.isLoading.postValue(false)
        viewModel.selectedDirectory.postValue(directories[0])
    }
}
