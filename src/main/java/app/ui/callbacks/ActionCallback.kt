package app.ui.callbacks

import android.text.TextUtils
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity.DownloadAction
import com.google.android.gms.tasks.OnSuccessListener
import com.dalvato.castto.tv.R
import common.EventDispatcher
import common.ItemClickListener
import app.records.Record
import events.FileEvent
import onedrive.FileItem
import storage.FileHelper
import app.onedrive.handlers.OneDriveViewModel

/**
 * flag matters only in onResult: 1 handles a Google Drive rename result, any other value handles a
 * OneDrive item click.
 */
class ActionCallback(val source: Any, val flag: Int) :
    OnSuccessListener<Any?>, ItemClickListener<Any?>, ek.a_2, bb.b_2.a_2<Any?> {

    override fun onResult(value: Any?) {
        if (flag != 1) {
            val viewModel = source as OneDriveActivity
            val itemClicked = value as FileItem

            if (itemClicked.folder != null) {
                val current = viewModel.viewModel.selectedItem.d()
                // A folder whose id equals the current selection is not pushed again, so the stack
                // gains no duplicate level.
                if (current == null || current.id != itemClicked.id) {
                    viewModel.folderStack.push(itemClicked)
                    viewModel.loadFolder()
                }
            } else if (itemClicked.file != null) {
                // A file already in downloadQueue only gets a toast and is never queued a second
                // time.
                if (viewModel.viewModel.downloadQueue.contains(itemClicked)) {
                    viewModel.showToast(viewModel.getString(R.string.file_is_downloading))
                } else {
                    val name = itemClicked.name
                    // Path of an already downloaded copy, empty when there is none
                    val path = FileHelper.getDownloadedPath(itemClicked.size, viewModel, name)
                    var opened = false
                    if (!TextUtils.isEmpty(path)) {
                        EventDispatcher.getInstance().post(FileEvent(path))
                        opened = true
                    }
                    // The download confirmation appears only when no downloaded copy was found.
                    if (!opened) {
                        val action = DownloadAction(viewModel, itemClicked)
                        viewModel.showConfirmDialog(viewModel.getString(R.string.request_download_file), action)
                    }
                }
            }
        } else {
            val viewModel = source as GoogleDriverActivity
            val flag = value as Boolean
            if (flag) {
                viewModel.showToast(viewModel.getString(R.string.rename_success))
            } else {
                viewModel.showToast(viewModel.getString(R.string.rename_fails))
            }
        }
    }

    override fun onSuccess(result: Any?) {
        val viewModel = source as DriveViewModel
        val metadata = result as Record?

        if (metadata != null) {
            // The new record is inserted at the front of the list, which is then set back on
            // files.
            val records = viewModel.files.d()
            records.add(0, metadata)
            viewModel.files.k(records)
        }

        // loading is cleared even when metadata is null.
        viewModel.loading.i(false)
    }

    override fun run() {
        (source as OneDriveViewModel).loading.i(false)
    }

    override fun execute(): Any? {
        return (source as ab.d_2).y()
    }
}
