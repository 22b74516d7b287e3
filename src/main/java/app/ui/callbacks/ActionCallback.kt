/*
 * Handles callbacks from Google Drive and OneDrive screens in one class, which casts `source` to
 * whatever type the called method needs, so a mismatched source throws ClassCastException.
 * `onResult` uses `flag`: 1 reports a Drive rename outcome, and any other value handles a tapped
 * OneDrive item. A tapped item opens a folder, reuses a downloaded copy, or asks before
 * downloading. `onSuccess` puts new Drive file metadata at the front of the files list. `run`
 * clears OneDrive loading, and `execute` returns `y()` of the source.
 */
package app.ui.callbacks

import android.text.TextUtils
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity.DownloadAction
import com.google.android.gms.tasks.OnSuccessListener
import com.dalvato.castto.tv.R
import events.EventBus
import events.ItemClickListener
import com.google.api.services.drive.model.File
import messages.FileDownloadedEvent
import app.onedrive.model.FileItem
import utils.FileUtils
import app.onedrive.handlers.OneDriveViewModel

/**
 * Only `onResult` reads `flag`; the other three methods depend on `source` alone.
 */
class ActionCallback(val source: Any, val flag: Int) :
    OnSuccessListener<Any?>, ItemClickListener<Any?>, io.reactivex.functions.Action, bb.b_2.a_2<Any?> {

    override fun onResult(value: Any?) {
        if (flag != 1) {
            val viewModel = source as OneDriveActivity
            val itemClicked = value as FileItem

            if (itemClicked.folder != null) {
                val current = viewModel.oneDriveViewmodel.selectedItem.value
                // Skips the push when the tapped folder has the same id as the selected item, so
                // the same folder is not stacked twice; the push comes before `loadFolder`.
                if (current == null || current.id != itemClicked.id) {
                    viewModel.folderStack.push(itemClicked)
                    viewModel.loadFolder()
                }
            } else if (itemClicked.file != null) {
                // A file already in the download list only shows a message, so no second download
                // is started for it.
                if (viewModel.oneDriveViewmodel.fileDownload.contains(itemClicked)) {
                    viewModel.showMessage(viewModel.getString(R.string.file_is_downloading))
                } else {
                    val name = itemClicked.name
                    // Path of an already downloaded copy, empty when there is none
                    val path = FileUtils.getDownloadedPath(itemClicked.size, viewModel, name)
                    var opened = false
                    // With a local copy, the file opens through a posted `FileDownloadedEvent` and
                    // no dialog appears.
                    if (!TextUtils.isEmpty(path)) {
                        EventBus.getInstance().post(FileDownloadedEvent(path))
                        opened = true
                    }
                    if (!opened) {
                        val action = DownloadAction(viewModel, itemClicked)
                        // The `DownloadAction` is handed to the confirm dialog, so the download is
                        // tied to the user's answer.
                        viewModel.showConfirmDialog(viewModel.getString(R.string.request_download_file), action)
                    }
                }
            }
        } else {
            val viewModel = source as GoogleDriverActivity
            // This local shadows the `flag` field and holds the rename result.
            val flag = value as Boolean
            if (flag) {
                viewModel.showMessage(viewModel.getString(R.string.rename_success))
            } else {
                viewModel.showMessage(viewModel.getString(R.string.rename_fails))
            }
        }
    }

    override fun onSuccess(result: Any?) {
        val viewModel = source as DriveViewModel
        val metadata = result as File?

        if (metadata != null) {
            // The `!!` throws if the files LiveData holds no list yet; index 0 puts the newest
            // file first.
            val records = viewModel.files.value!!
            records.add(0, metadata)
            // Re-setting the same list object is what notifies observers of the insert.
            viewModel.files.setValue(records)
        }

        // Loading is cleared even when the metadata is null; `postValue` may be called from any
        // thread.
        viewModel.loading.postValue(false)
    }

    override fun run() {
        (source as OneDriveViewModel).loading.postValue(false)
    }

    override fun execute(): Any? {
        return (source as ab.d_2).y()
    }
}
