/*
 * Handles results for the Dropbox browser screen. type 0 means a list item was clicked, and any
 * other value means a delete finished. A folder click pushes its lower-case path onto the
 * activity's pathStack and reloads the listing. A file click does one of three things: reports
 * that it is already downloading, posts an existing local copy on EventBus, or asks the user to
 * confirm a download. The delete branch only shows a success or failure message.
 */
package app.callbacks2

import android.text.TextUtils
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.Metadata
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity.ConfirmCallback
import com.dalvato.castto.tv.R
import events.EventBus
import events.ItemClickListener
import utils.FileUtils
import messages.FileDownloadedEvent

/**
 * Handles Dropbox list item clicks and delete results.
 */
class DropboxResultListener(@JvmField val activity: DropboxActivity, @JvmField val type: Int) :
    ItemClickListener<Any?> {
    override fun onResult(result: Any?) {
        when (type) {
            0 -> {
                val dropboxActivity: DropboxActivity = activity
                // A null result is neither folder nor file metadata, so nothing happens.
                val item = result as Metadata?
                if (item is FolderMetadata) {
                    val currentFolder = dropboxActivity.pathStack.peek()
                    // The push and reload are skipped when the clicked folder is already on top of
                    // the stack, so a repeated click does not stack the same path twice.
                    if (currentFolder == null || currentFolder != item.pathLower) {
                        dropboxActivity.pathStack.push(item.pathLower)
                        dropboxActivity.loadFiles()
                    }
                } else if (item is FileMetadata) {
                    // A file already in the view model's fileDownload collection is not started
                    // again; only a message is shown.
                    if (dropboxActivity.viewModel.fileDownload.contains(item)) {
                        dropboxActivity.showMessage(dropboxActivity.getString(R.string.file_is_downloading))
                    } else {
                        var isAlreadyExist = false
                        val downloadDropbox =
                            FileUtils.getDownloadedPath(item.size, dropboxActivity, item.name)
                        // An existing local copy is posted on EventBus with no prompt. The
                        // download confirmation appears only when no path is found, whether null
                        // or empty.
                        if (!TextUtils.isEmpty(downloadDropbox)) {
                            isAlreadyExist = true
                            EventBus.getInstance().post(FileDownloadedEvent(downloadDropbox))
                        }
                        if (!isAlreadyExist) {
                            dropboxActivity.showConfirmDialog(
                                dropboxActivity.getString(R.string.request_download_file),
                                ConfirmCallback(dropboxActivity, item)
                            )
                        }
                    }
                }
            }

            else -> {
                val dropboxActivity: DropboxActivity = activity
                // result must be a non-null Boolean, or this cast throws.
                val deleted = result as Boolean
                if (deleted) dropboxActivity.showMessage(dropboxActivity.getString(R.string.delete_success)) else dropboxActivity.showMessage(
                    dropboxActivity.getString(R.string.delete_fails)
                )
            }
        }
    }
}
