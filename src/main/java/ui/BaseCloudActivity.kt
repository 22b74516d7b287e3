/*
 * Adds a presenter, a blocking progress dialog and helper prompts and popup menus for cloud file
 * actions to the base activity. The base onCreate calls initPresenter before initViews, and
 * initPresenter builds the presenter and the loading dialog. Confirmation prompts go through
 * showConfirmDialog, which runs the callback only on OK and dismisses on either button. Name
 * prompts go through showRenameDialog, which picks its title and hint by whether a current name is
 * given. Popup menu picks reach the caller as item ids through MenuItemClickListener.
 */
package ui

import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatImageView
import com.dalvato.castto.tv.R
import app.click.screens.DialogDescriptor
import app.click.screens.InputNameDialog
import app.click.screens.Presenter
import action.ActionCallback
import android.app.Dialog
import android.widget.ProgressBar
import events.ItemClickListener
import androidx.viewbinding.ViewBinding

abstract class BaseCloudActivity<B : ViewBinding> : BaseActivity<B>() {
    lateinit var presenter: Presenter

    override fun initPresenter() {
        presenter = Presenter.Builder(this).build()
        dialog = Dialog(this).apply {
            setContentView(ProgressBar(this@BaseCloudActivity))
            // Not cancelable, so the user cannot close it with back; only hideLoading closes it.
            setCancelable(false)
        }
    }

    /** The loading dialog shown while the view model's loading flag is set. */
    var dialog: Dialog? = null

    fun showLoading() {
        // The safe call makes this do nothing until initPresenter has set dialog.
        dialog?.show()
    }

    fun hideLoading() {
        dialog?.dismiss()
    }

    /** Asks before deleting the item; OK runs callback. */
    fun showDeleteFileDialog(item: Any?, callback: ActionCallback?) {
        showConfirmDialog(getString(R.string.request_delete_file), callback)
    }

    /** Asks before downloading; OK runs callback. */
    fun showDownloadDialog(callback: ActionCallback?) {
        showConfirmDialog(getString(R.string.request_download_file), callback)
    }

    /** Asks a new folder's name (or a new name for currentName); callback gets the name typed. */
    fun showFolderDialog(currentName: String?, callback: (String) -> Unit) {
        // The lambda is passed as the listener, so the callback gets the typed name only when OK
        // is pressed.
        showRenameDialog(currentName) { callback(it) }
    }

    fun showRenameDialog(currentName: String?, callback: ItemClickListener<in String>?) {
        val builder = InputNameDialog.Builder(this)
        builder.initialText = currentName
        // A null or empty currentName means a new folder. For example, null gives the add-folder
        // title and folder-name hint, while "a.txt" gives the rename title and file-name hint.
        builder.hint = if (TextUtils.isEmpty(currentName)) getString(R.string.enter_folder_name) else getString(R.string.enter_file_name)
        builder.title = if (TextUtils.isEmpty(currentName)) getString(R.string.add_folder) else getString(R.string.rename)
        builder.okText = getString(R.string.ok)
        builder.onConfirm = { dialog, datas ->
            val newName = datas["data input"] as String
            callback?.onResult(newName)
            dialog.dismiss()
        }
        builder.cancelText = getString(R.string.cancel)
        builder.onCancel = { baseDialog -> baseDialog.dismiss() }
        builder.onDismiss = { }
        InputNameDialog(builder, this).show()
    }

    fun showPopupMenu(
        itemView: AppCompatImageView?,
        showOptionCopyCut: Boolean,
        callback: ItemClickListener<in Any>?
    ) {
        val contextWrapper = ContextThemeWrapper(this, R.style.PopupMenuStyle)
        val popUp = PopupMenu(contextWrapper, itemView)
        popUp.setOnMenuItemClickListener(MenuItemClickListener(callback))
        val inflater = popUp.menuInflater
        inflater.inflate(R.menu.menu_file_cloud_option, popUp.menu)
        // Only copy and cut are hidden, and the other inflated items stay visible.
        if (!showOptionCopyCut) {
            popUp.menu.findItem(R.id.menu_copy).isVisible = false
            popUp.menu.findItem(R.id.menu_cut).isVisible = false
        }
        popUp.show()
    }

    fun showConfirmDialog(messageConfirm: String?, executeAction: ActionCallback?) {
        DialogDescriptor.DialogDescriptorBuilder()
            .title(messageConfirm)
            .cancelButton(
                getString(R.string.cancel),
                { result -> result.dismiss() })
            .okButton(
                getString(R.string.ok)
            ) { result ->
                executeAction?.onAction()
                // Dismissed after the action runs. A null action only dismisses.
                result.dismiss()
            }
            .build()
            .show(supportFragmentManager)
    }

}
