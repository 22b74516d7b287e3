package app.callbacks2

import android.text.TextUtils
import app.cloudfiles.FileItem
import app.cloudfiles.FolderItem
import app.cloudfiles.ListItem
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity.ConfirmCallback
import com.dalvato.castto.tv.R
import events.EventBus
import events.ItemClickListener
import app.files.LocalFiles
import app.credential.GenericOAuthCredential

/**
 * Handles Dropbox list item clicks and delete results.
 */
class DropboxResultListener(@JvmField val activity: DropboxActivity, @JvmField val type: Int) :
    ItemClickListener {
    /**
     * Type 0 expects a ListItem, and a null item matches neither branch and does nothing. Any
     * other type expects a non-null Boolean, so a null result throws.
     */
    override fun onResult(result: Any?) {
        when (type) {
            0 -> {
                val dropboxActivity: DropboxActivity = activity
                val item = result as ListItem?
                if (item is FolderItem) {
                    val currentFolder = dropboxActivity.getViewModel().currentFolder.value
                    // Clicking the folder already shown does nothing, so the same path is not
                    // pushed twice onto pathStack.
                    if (currentFolder == null || currentFolder.getFullPath() != item.path) {
                        dropboxActivity.pathStack.push(item.path)
                        dropboxActivity.loadFiles()
                    }
                } else if (item is FileItem) {
                    // A file that is already downloading only shows a message, and no second
                    // download is offered.
                    if (dropboxActivity.getViewModel().downloadingFiles.contains(item)) {
                        dropboxActivity.showMessage(dropboxActivity.getString(R.string.file_is_downloading))
                    } else {
                        var isAlreadyExist = false
                        val downloadDropbox =
                            LocalFiles.findDownloadedPath(item.downloadKey, dropboxActivity, item.name)
                        // An existing local copy is posted on EventBus with no prompt. The
                        // download confirmation appears only when no path is found, whether null
                        // or empty.
                        if (!TextUtils.isEmpty(downloadDropbox)) {
                            isAlreadyExist = true
                            EventBus.getInstance().post(GenericOAuthCredential(downloadDropbox))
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
                val deleted = result as Boolean
                if (deleted) dropboxActivity.showMessage(dropboxActivity.getString(R.string.delete_success)) else dropboxActivity.showMessage(
                    dropboxActivity.getString(R.string.delete_fails)
                )
            }
        }
    }
}
