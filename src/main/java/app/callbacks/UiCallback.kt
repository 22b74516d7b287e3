package app.callbacks

import android.os.Handler
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import app.binding.ActivityDriveBinding
import dialog.ConfirmDialog
import launcher.ResultLauncher
import loading.LoadingViewModel

/**
 * Callback shared by several listeners; [kind] selects the behaviour applied to [target].
 */
class UiCallback(
    val target: Any?,
    val kind: Int,
) : q.a_2<Any?, Any?>,
    ConfirmDialog.Builder.OnConfirmListener,
    SwipeRefreshLayout.f_2,
    ek.a_2,
    androidx.activity.result.b_2<Any?>,
    mf.a_2.a_3<Any?> {

    /**
     * The result is dropped when the launcher has no callback.
     */
    override fun a(result: Any?) {
        val callback = (target as ResultLauncher).callback
        callback?.onResult(result)
    }

    override fun apply(o: Any?): Any? {
        val value = target as String
        (o as i2.a_2).D(value)
        return null
    }

    override fun b(provider: mf.b_2<Any?>) {
        (target as af.a_2).a.set(provider.get() as he.a_2)
    }

    /**
     * Stops the refresh indicator before reloading so it does not keep spinning.
     */
    override fun c() {
        val activity = target as GoogleDriverActivity
        (activity.binding as ActivityDriveBinding).swipeRefresh.isRefreshing = false
        activity.loadFiles()
    }

    override fun onConfirm(dialog: ConfirmDialog) {
        when (kind) {
            1 -> {
                // The Dropbox lists may be null and are cleared only when present.
                val activity = target as DropboxActivity
                val fileList = activity.viewModel.fileList
                fileList?.clear()
                val pathList = activity.viewModel.pathList
                pathList?.clear()
                dialog.dismiss()
                activity.finish()
            }
            else -> {
                val activity = target as OneDriveActivity
                activity.viewModel.fileList.clear()
                activity.viewModel.pathList.clear()
                dialog.dismiss()
                // Closing is deferred by posting DelayedTask 1000 ms later to the current thread's
                // looper.
                Handler().postDelayed(DelayedTask(activity, 1), 1000L)
            }
        }
    }

    override fun run() {
        (target as LoadingViewModel).isLoading.i(false)
    }

}
