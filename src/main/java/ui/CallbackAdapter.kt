package ui

import androidx.activity.DropboxClientFactory
import androidx.activity.result.ActivityResultCallback
import com.dropbox.core.v2.files.Metadata
import io.reactivex.SingleOnSubscribe
import app.ui.callbacks.DriveViewModel
import app.callbacks2.DownloadViewModel
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.dalvato.castto.tv.R
import io.reactivex.functions.Action
import io.reactivex.SingleEmitter
import events.ItemClickListener
import app.ui.ActivityResultHelper
import com.dropbox.core.DbxException

/**
 * Composite of multiple callbacks into a single class.
 *
 * [target] is the object the callback works on; [kind] selects the branch of [execute].
 */
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    ActivityResultCallback<Any?>, SingleOnSubscribe<Any?>, Action, ItemClickListener<Any?> {

    override fun onActivityResult(result: Any?) {
        (target as ActivityResultHelper<*, *>).javaClass
    }

    /**
     * Kind 1 creates a shared link for the path in [target]; any other kind creates
     * the folder of the [Metadata] in [target].
     */
    @Throws(DbxException::class)
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        // Kind 1 expects target to be a String path. Every other kind expects a Metadata.
        when (kind) {
            1 -> {
                val path = target as String?
                val sharing = DropboxClientFactory.getClient().sharing()
                // A route error comes as CreateSharedLinkWithSettingsErrorException.
                val link = sharing.createSharedLinkWithSettings(path)
                emitter.onSuccess(link.url)
            }
            else -> {
                val item = target as Metadata
                try {
                    val result = DropboxClientFactory.getClient().files().createFolderV2(item.pathDisplay)
                    // The result and the error are only sent while the emitter is not disposed.
                    if (!emitter.isDisposed)
                        emitter.onSuccess(result.metadata)
                } catch (ex: DbxException) {
                    ex.printStackTrace()
                    if (!emitter.isDisposed)
                        emitter.onError(ex)
                }
            }
        }
    }

    /**
     * Here target must be a GoogleDriverActivity and result a Boolean. The loading call runs first
     * on every outcome.
     */
    override fun onResult(result: Any?) {
        val activity = target as GoogleDriverActivity
        activity.viewModel.loading.postValue(false)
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
        // Kind 2 ends the loading of the Dropbox share link (app.callbacks.TaskDispatcher).
        if (kind == 2) {
            (target as DownloadViewModel).loading.postValue(false)
            return
        }
        (target as DriveViewModel).loading.postValue(false)
    }
}
