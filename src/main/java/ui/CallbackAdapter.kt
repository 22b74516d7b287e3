package ui

import androidx.activity.r_2
import androidx.activity.result.ActivityResultCallback
import b8.ListItem
import bk.OnSubscribe
import app.ui.callbacks.DriveViewModel
import c8.SharedLink
import c8.SharedLinkArg
import c8.SharedLinkError
import c8.SharedLinkException
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.dalvato.castto.tv.R
import ek.Action
import lk.CreateSource
import events.ItemClickListener
import q7.ApiException
import q7.RouteException
import ym.TaskRunner

/**
 * Composite of multiple callbacks into a single class.
 *
 * [target] is the object the callback works on; [kind] selects the branch of [execute].
 */
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    ActivityResultCallback<Any?>, OnSubscribe, Action, ItemClickListener<Any?>, TaskRunner.Callback {

    override fun onActivityResult(result: Any?) {
        (target as ActivityResultHelper<*, *>).javaClass
    }

    /**
     * Kind 1 creates a shared link for the path in [target]; any other kind creates
     * the folder of the [ListItem] in [target].
     */
    @Throws(ApiException::class)
    override fun execute(emitter: CreateSource.Emitter) {
        // Kind 1 expects target to be a String path. Every other kind expects a ListItem.
        when (kind) {
            1 -> {
                val path = target as String?
                val sharing = r_2.g().sharing
                sharing.javaClass
                val args = SharedLinkArg(path, null)
                // A RouteException is rethrown as SharedLinkException, keeping its detail and
                // SharedLinkError.
                val link = try {
                    val client = sharing.client
                    client.request(
                        client.hosts.api, "2/sharing/create_shared_link_with_settings", args,
                        SharedLinkArg.Serializer.INSTANCE, SharedLink.Serializer.INSTANCE,
                        SharedLinkError.Serializer.INSTANCE
                    ) as SharedLink
                } catch (e: RouteException) {
                    throw SharedLinkException(e.detail, e.error as SharedLinkError)
                }
                emitter.onSuccess(link.url)
            }
            else -> {
                val item = target as ListItem
                try {
                    val result = r_2.g().files.createFolder(item.path)
                    // The result and the error are only sent while the emitter is not disposed.
                    if (!emitter.isDisposed())
                        emitter.onSuccess(result.metadata)
                } catch (ex: ApiException) {
                    ex.printStackTrace()
                    if (!emitter.isDisposed())
                        emitter.onError(ex)
                }
            }
        }
    }

    /**
     * Here target must be a GoogleDriverActivity and result a Boolean. The loading call runs first
     * on every outcome.
     */
    override fun onSuccess(result: Any?) {
        val activity = target as GoogleDriverActivity
        activity.viewModel.loading.i(false)
        if (result as Boolean) {
            // An actionType of 1 shows the copy message and 2 the move message. Other values show
            // none.
            if (activity.viewModel.actionType == 1) {
                activity.showMessage(activity.getString(R.string.copied_file))
            } else if (activity.viewModel.actionType == 2) {
                activity.showMessage(activity.getString(R.string.moved_file))
            }
            activity.onTransferSucceeded()
        }
        // This runs whether or not the transfer succeeded. onTransferSucceeded runs only on true.
        activity.onTransferFinished()
    }

    /**
     * Here target must be a DriveViewModel.
     */
    override fun run() {
        (target as DriveViewModel).loading.i(false)
    }
}
