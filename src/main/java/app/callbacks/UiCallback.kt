/*
 * Gives one target several small UI and data callbacks: ending a refresh and reloading the Drive
 * folder, closing the Dropbox or OneDrive screen after the exit dialog, clearing a
 * DownloadViewModel's loading flag when an Rx chain finishes, running an SQL statement, and
 * forwarding activity results. Only onConfirm consults kind.
 */
package app.callbacks

import android.os.Handler
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import app.binding.ActivityOneDriveBinding
import dialog.ConfirmDialog
import app.ui.ActivityResultHelper
import app.callbacks2.DownloadViewModel

/**
 * Callback shared by several listeners; [kind] selects the behaviour applied to [target].
 */
class UiCallback(
    val target: Any?,
    val kind: Int,
) : androidx.arch.core.util.Function<Any?, Any?>,
    ConfirmDialog.Builder.OnConfirmListener,
    SwipeRefreshLayout.OnRefreshListener,
    io.reactivex.functions.Action,
    androidx.activity.result.ActivityResultCallback<Any?>,
    com.google.firebase.inject.Deferred.DeferredHandler<Any?> {

    override fun onActivityResult(result: Any?) {
        // The helper's callback is optional; with none set, the result is dropped.
        val callback = (target as ActivityResultHelper<Any?, Any?>).callback
        callback?.onResult(result)
    }

    /**
     * Executes the SQL text held as target on the given database, and always returns null.
     */
    override fun apply(o: Any?): Any? {
        val value = target as String
        (o as androidx.sqlite.db.SupportSQLiteDatabase).execSQL(value)
        return null
    }

    override fun handle(provider: com.google.firebase.inject.Provider<Any?>) {
        (target as af.a_2).a.set(provider.get() as he.a_2)
    }

    /**
     * Stops the swipe spinner at once and reloads the current folder.
     */
    override fun onRefresh() {
        val activity = target as GoogleDriverActivity
        (activity.binding as ActivityOneDriveBinding).swipeRefresh.isRefreshing = false
        activity.loadCurrentFolder()
    }

    override fun onConfirm(dialog: ConfirmDialog) {
        when (kind) {
            1 -> {
                val activity = target as DropboxActivity
                val fileList = activity.viewModel.fileDownload
                // Kind 1 closes the Dropbox screen; its transfer lists may be null, so they are
                // cleared only when present.
                fileList?.clear()
                val pathList = activity.viewModel.fileUpload
                pathList?.clear()
                dialog.dismiss()
                activity.finish()
            }
            else -> {
                val activity = target as OneDriveActivity
                activity.viewModel.fileDownload.clear()
                activity.viewModel.fileUpload.clear()
                dialog.dismiss()
                // Handler() binds to the calling thread's Looper; the OneDrive screen runs
                // ActionRunnable kind 1 about 1000 ms after the dialog closes.
                Handler().postDelayed(ActionRunnable(activity, 1), 1000L)
            }
        }
    }

    /**
     * Used as the doFinally hook of the Dropbox create-folder chain, so loading is switched off
     * however that request ends.
     */
    override fun run() {
        (target as DownloadViewModel).loading.postValue(false)
    }

}
