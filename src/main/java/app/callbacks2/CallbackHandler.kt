/*
 * Routes callbacks from many different sources through one class: the constructor's target is cast
 * to whatever type each callback needs, and code picks the branch in onResult and onFailure. Most
 * callbacks act on target directly. They post loading state, reset a store, fetch a Dropbox
 * temporary link, or report whether all-files storage access was granted. onResult handles an item
 * picked in the Dropbox or Google Drive screens.
 */
package app.callbacks2

import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.activity.DropboxClientFactory
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.cloud.filecloudmanager.cloud.googleDrive.DownloadCallback
import com.google.android.gms.tasks.OnFailureListener
import com.dalvato.castto.tv.R
import androidx.activity.result.ActivityResultCallback
import events.EventBus
import events.ItemClickListener
import app.ui.callbacks.DriveSession
import com.dropbox.core.v2.files.Metadata
import io.reactivex.SingleEmitter
import messages.FileDownloadedEvent
import failure.FailureHandler
import io.reactivex.functions.Consumer
import jobs.JobCallback
import com.google.api.services.drive.model.File
import io.reactivex.SingleOnSubscribe
import sync.SyncGuard
import transport.SyncWorker
import utils.FileUtils
import utils.DateFormatUtil
import app.onedrive.handlers.OneDriveViewModel

/**
 * A target of the wrong type for the callback that fires throws ClassCastException at the cast.
 */
class CallbackHandler(val target: Any?, val code: Int) :
    ItemClickListener<Any?>, Consumer<Any?>, OnFailureListener,
    SingleOnSubscribe<Any>, ActivityResultCallback<Any?>, SyncGuard.GuardedBlock, JobCallback {

    override fun onActivityResult(o: Any?) {
        // Called with true only if all-files storage access is held when the result arrives.
        val result = target as (Boolean) -> Unit
        if (Environment.isExternalStorageManager()) {
            result(true)
        } else {
            result(false)
        }
    }

    override fun accept(o: Any?) {
        (target as OneDriveViewModel).loading.postValue(true)
    }

    /**
     * target is the Dropbox path whose temporary link is fetched.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val key = target as String
        // Any exception during lookup is passed to the subscriber as an error.
        try {
            // The link is looked up when the Single is subscribed to, on whatever scheduler runs
            // the subscription.
            emitter.onSuccess(DropboxClientFactory.getClient().files().getTemporaryLink(key).link)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun execute(): Any? {
        (target as SyncWorker).store.reset()
        return null
    }

    override fun onResult(o: Any?) {
        // Code 0 handles the Dropbox screen; every other code handles the Google Drive screen.
        when (code) {
            0 -> {
                val activity = target as DropboxActivity
                // A null result leaves the list unchanged.
                val folder = o as Metadata?
                if (folder != null)
                    activity.apply {
                        filderAdapter.items.add(folder)
                        // Only the appended position is notified; for example, a list of 3 items
                        // after the add notifies position 2.
                        filderAdapter.notifyItemInserted(filderAdapter.items.size - 1)
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.emptyView.visibility = if (filderAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    }
            }
            else -> {
                (target as GoogleDriverActivity).let { activity ->
                    val record = o as File
                    // A folder is opened by pushing it onto backStack and loading its contents.
                    if (DateFormatUtil.getFileType(record.mimeType) == "folder") {
                        // The folder already open is not pushed again.
                        if (activity.backStack.peek()?.id != record.id) {
                            activity.backStack.push(record)
                            activity.viewModel.load(record)
                        }
                    } else {
                        // A file already in fileDownload is not started a second time; the user
                        // gets a message instead.
                        if (activity.viewModel.fileDownload.contains(record)) {
                            activity.showMessage(activity.getString(R.string.file_is_downloading))
                        } else {
                            // The extension from DriveSession is appended to the name when there
                            // is one; otherwise the name stays as it is.
                            val name: String = if (TextUtils.isEmpty(DriveSession.getExtension(record)))
                                record.name
                            else
                                record.name + DriveSession.getExtension(record)
                            // A file keeps its size; an exported document's size is not known.
                            val size: Long = if (TextUtils.isEmpty(DriveSession.getExtension(record))) record.getSize() ?: 0L else 0L
                            // A non-empty path is posted as a FileDownloadedEvent.
                            val path = FileUtils.getDownloadedPath(size, activity, name)
                            var isOpenned = false
                            if (!TextUtils.isEmpty(path)) {
                                EventBus.getInstance().post(FileDownloadedEvent(path))
                                isOpenned = true
                            }
                            // With no path, the user is asked to confirm before DownloadCallback
                            // handles the download.
                            if (!isOpenned) {
                                activity.showConfirmDialog(
                                    activity.getString(R.string.request_download_file),
                                    DownloadCallback(activity, record)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        when (code) {
            // Code 2 reports false to an ItemClickListener target, and a null target is skipped.
            2 -> {
                (target as ItemClickListener<Any?>?).also {
                    it?.onResult(false)
                }
            }
            else -> {
                (target as FailureHandler).listener.onFailed()
            }
        }
    }
}
