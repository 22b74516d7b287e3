/*
 * Handles OneDrive dialog and paste-result callbacks: a button click dismisses the dialog and
 * finishes the activity about a second later, and a result clears loading, shows a message and
 * reloads.
 */
package app.onedrive.handlers

import android.os.Handler
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import com.dalvato.castto.tv.R
import app.callbacks.DispatchRunnable
import app.click.screens.DialogDescriptor
import events.ItemClickListener

class OneDriveOperationCallback(val activity: OneDriveActivity) :
    DialogDescriptor.Builder.OnButtonClickListener, ItemClickListener<Any?> {

    override fun onClick(dialog: DialogDescriptor) {
        val host = activity; val state = OneDriveActivity.DEFAULT_STATE
        host.viewModel.javaClass
        dialog.dismiss()
        // Runs DispatchRunnable kind 1 about one second after the dialog closes.
        Handler().postDelayed(DispatchRunnable(host, 1), 1000L)
    }

    /**
     * Clears loading first; on success shows the copy message for mode 1 or the move message for
     * mode 2, none for other modes, then reloads. Paste state is cleared on failure too.
     */
    override fun onResult(value: Any?) {
        val host = activity; val success = value as Boolean; val state = OneDriveActivity.DEFAULT_STATE
        host.viewModel.loading.postValue(false)
        if (success) {
            if (host.viewModel.mode == 1) host.showMessage(host.getString(R.string.copied_file))
            else if (host.viewModel.mode == 2) host.showMessage(host.getString(R.string.moved_file))
            host.loadFolder()
        }
        host.clearPasteState()
    }
}
