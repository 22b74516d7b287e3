/*
 * An Android screen that browses a OneDrive drive folder by folder and runs uploads, downloads,
 * copy or move, rename, delete and folder creation through OneDriveViewModel. A stack of opened
 * folders, with null for the root, decides which folder is listed: opening a folder pushes it,
 * back pops it, refresh resets to the root, and each change calls loadFolder. The view model's
 * items LiveData then refills the adapter. Copy or cut marks an item, and the paste menu copies or
 * moves it into the folder on top of the stack. initListeners uses the lateinit adapter, so it
 * works only after initViews has created it.
 */
package com.cloud.filecloudmanager.cloud.oneDrive

import adapter.OneDriveAdapter
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import ui.BaseCloudActivity
import action.ActionCallback
import com.dalvato.castto.tv.R
import app.binding.ActivityOneDriveBinding
import dialog.MessageDialog
import app.onedrive.model.FileItem as DriveItem
import app.onedrive.handlers.OneDriveOperationCallback as OneDriveActivityCallback
import app.onedrive.handlers.OneDriveViewModel
import app.onedrive.handlers.FolderCreateHandler
import app.ui.callbacks.DispatchCallback
import app.onedrive.operations.FileOperation
import java.util.Stack
import com.cloud.filecloudmanager.activity.fileManager.FileManagerActivity

/**
 * Holds the shared navigation and paste state; the nested listener and action classes call back
 * into it to reach its view model and to show messages.
 */
class OneDriveActivity : BaseCloudActivity<ActivityOneDriveBinding>() {

    /**
     * Assigned only in onCreateOptionsMenu, so any code that runs before the menu exists must
     * check isInitialized first.
     */
    lateinit var menuPaste: MenuItem
    lateinit var oneDriveAdapter: OneDriveAdapter

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so it
     * outlives configuration changes.
     */
    val oneDriveViewmodel: OneDriveViewModel by lazy {
        ViewModelProvider(this).get(OneDriveViewModel::class.java)
    }

    /** The view model under the name the OneDrive callbacks reach it by. */
    val viewModel: OneDriveViewModel get() = oneDriveViewmodel

    // Opened folders; null stands for the drive root
    val folderStack = Stack<DriveItem?>()

    override fun initListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Shows or hides the base class's progress dialog; any exception thrown by dismiss is
        // swallowed.
        this.oneDriveViewmodel.loading.observe(this) {
            if (it) {
                dialog!!.show()
            } else {
                try {
                    dialog!!.dismiss()
                } catch (e: Exception) {
                }
            }
        }

        // Replaces the whole adapter list with the new listing and shows the empty view when the
        // result has no items.
        this.oneDriveViewmodel.items.observe(this,
            { files ->
                oneDriveAdapter.list.clear()
                oneDriveAdapter.notifyDataSetChanged()
                oneDriveAdapter.list.addAll(files)
                oneDriveAdapter.notifyDataSetChanged()

                binding.emptyView.visibility =
                    if (oneDriveAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        )

        // overlay and uploading both set progressView, so whichever emits last decides whether it
        // is visible.
        this.oneDriveViewmodel.overlay.observe(this,
            { p1 -> binding.progressView.visibility = if (p1) View.VISIBLE else View.INVISIBLE }
        )

        oneDriveViewmodel.pasteItem.observe(this,
            {
                // The paste menu item shows only while an item is waiting to be pasted. menuPaste
                // is lateinit and set in onCreateOptionsMenu, which also sets it when pasteItem
                // emits before the menu exists.
                if (!::menuPaste.isInitialized) return@observe
                menuPaste.isVisible = (it != null)
            }
        )

        this.oneDriveViewmodel.uploading.observe(this,
            { p1 -> binding.progressView.visibility = if (p1) View.VISIBLE else View.INVISIBLE }
        )

        // A tap on a folder (folder is non-null) opens it; a tap on a file queues it for download
        // directly, without the notice that DownloadAction gives.
        oneDriveAdapter.setListener { item: DriveItem ->
            if (item.folder != null) {
                folderStack.push(item)
                loadFolder()
            } else {
                oneDriveViewmodel.addDownloadItem(item)
            }
        }
        // The row's position is found again by indexOf on the adapter list; the rename result goes
        // to FolderCreateHandler with the tapped item.
        oneDriveAdapter.setOnMoreListener { item: DriveItem ->
            showMore(
                oneDriveAdapter.list.indexOf(item),
                DownloadAction(this, item),
                DeleteAction(this, item)
            ) { name: String ->
                FolderCreateHandler(this, item).onResult(name)
            }
        }

        // Opens the local file picker with request code 123; the picked paths come back in
        // onActivityResult.
        binding.fab.setOnClickListener(View.OnClickListener { pos: View? ->
            val intent = Intent(this, FileManagerActivity::class.java)
            intent.putExtra("endTypeFile", "none")
            startActivityForResult(intent, 123)
        })
        // Stops the spinner at once, drops every opened folder, keeps only the root marker, and
        // lists the root again.
        binding.swipeRefresh.setOnRefreshListener(OnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            folderStack.clear()
            folderStack.add(null)
            loadFolder()
        })
    }

    override fun initViews() {
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.one_drive)
        // The root marker keeps the stack non-empty, so peek in loadFolder and the paste code
        // always has a target.
        folderStack.push(null)
        // Errors from this first fetch are shown; later loads through loadFolder pass an empty
        // handler and show nothing on error.
        oneDriveViewmodel.fetchDriveItems(MessageListener { message: String ->
            showMessage(message)
        })
        oneDriveAdapter = OneDriveAdapter(this, ArrayList())
        binding.recyclerView.adapter = oneDriveAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 123: files picked for upload
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                val arrFile: ArrayList<String>? =
                    data!!.getStringArrayListExtra("list file select")
                // A cancelled or empty selection leaves the upload queue unchanged.
                if (arrFile.isNullOrEmpty()) {
                    return
                }
                // A notice is shown only when uploads are already queued; the new paths are
                // appended, and the queue is checked against the folder now on top of the stack.
                if (oneDriveViewmodel.fileUpload.isNotEmpty()) showMessage(getString(R.string.add_to_upload))
                oneDriveViewmodel.fileUpload.addAll(arrFile)
                oneDriveViewmodel.checkQueueUplite(
                    folderStack.peek()
                )
            }
        }
    }

    fun onLoadComplete() {
    }


    override fun onBackPressed() {
        // A size above 1 means a subfolder is open. For example, root plus folder A gives size 2,
        // and back pops to the root instead of leaving. At the root, running transfers ask first,
        // and a pending paste is cancelled before the screen can close.
        if (folderStack.size > 1) {
            folderStack.pop()
            loadFolder()
        } else {
            if (oneDriveViewmodel.checkFileDownload() || oneDriveViewmodel.checkFileUpload()) {
                MessageDialog.Builder().apply {
                    message = getString(R.string.question_can_progress)
                    negativeTitle = getString(R.string.cancel)
                    negativeListener = { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }
                    positiveTitle = getString(R.string.ok)
                    positiveListener = { dialog: DialogInterface?, _: Int ->
                        dialog?.dismiss()
                        super.onBackPressed()
                    }
                }.build().show(supportFragmentManager)
            } else if (oneDriveViewmodel.pasteItem.value != null) {
                clearPasteState()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun createBinding(): ActivityOneDriveBinding {
        return ActivityOneDriveBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Lists the folder on top of the stack; because of the root marker, the stack never becomes
     * empty through back navigation.
     */
    fun loadFolder() {
        oneDriveViewmodel.listChildren(
            folderStack.peek()
        , MessageListener { })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar_cloud, menu)
        menuPaste = menu.findItem(R.id.menu_paste)
        // Syncs with a paste state that may have been set before the menu existed, when the
        // observer could not reach menuPaste.
        menuPaste.isVisible = oneDriveViewmodel.pasteItem.value != null
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_folder -> {
                // The new folder name is handed to DispatchCallback.
                showFolderDialog("") { name: String? ->
                    DispatchCallback(this).onResult(name)
                }
            }
            R.id.menu_logout -> {
                // While transfers run, confirming only closes the screen; otherwise the logout
                // question's OK button is handled by OneDriveActivityCallback.
                if (oneDriveViewmodel.checkFileDownload() || oneDriveViewmodel.checkFileUpload()) {
                    MessageDialog.Builder().apply {
                        message = getString(R.string.question_can_progress)
                        negativeTitle = getString(R.string.cancel)
                        negativeListener = { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }
                        positiveTitle = getString(R.string.ok)
                        positiveListener = { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            finish()
                        }
                    }.build().show(supportFragmentManager)
                } else {
                    MessageDialog.Builder().apply {
                        message = getString(R.string.question_logout)
                        negativeTitle = getString(R.string.cancel)
                        negativeListener = { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }
                        positiveTitle = getString(R.string.ok)
                        positiveListener = OneDriveActivityCallback(this@OneDriveActivity)
                    }.build().show(supportFragmentManager)
                }
            }
            R.id.menu_paste -> {
                val pasteItem = oneDriveViewmodel.pasteItem.value
                if (pasteItem != null) {
                    // The adapter list holds the current folder's listing, so a name clash blocks
                    // the paste. For example, pasting a.txt into a folder that already has a.txt
                    // shows file_exist and clears the paste state without any copy.
                    for (driveItem in oneDriveAdapter.list) {
                        if (driveItem.name == pasteItem.name) {
                            showMessage(getString(R.string.file_exist))
                            clearPasteState()
                            return super.onOptionsItemSelected(item)
                        }
                    }
                    val callback = OneDriveActivityCallback(this)
                    // mode 1 = copy, mode 2 = move
                    if (oneDriveViewmodel.mode == 1) {
                        oneDriveViewmodel.copyItem(
                            pasteItem.id,
                            folderStack.peek(),
                            callback
                        )
                    } else if (oneDriveViewmodel.mode == 2) {
                        oneDriveViewmodel.moveItem(
                            pasteItem.id,
                            folderStack.peek(),
                            callback
                        )
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears both marks together so that the paste menu and the row highlight stay in agreement.
     */
    fun clearPasteState() {
        oneDriveViewmodel.clearPasteState()
        oneDriveAdapter.clearPaste()
    }

    /**
     * The row's menu, anchored to its more button: copy or cut marks the item to paste (mode 1 or
     * 2), rename asks the new name (the extension is kept), delete asks first.
     */
    fun showMore(position: Int, download: ActionCallback, delete: ActionCallback, rename: (String) -> Unit) {
        val item = oneDriveAdapter.list[position]
        // The anchor is null when the row's view holder is not currently laid out.
        val anchor = (binding.recyclerView.findViewHolderForAdapterPosition(position) as? OneDriveAdapter.Holder)?.binding?.buttonMore
        showPopupMenu(anchor, true, events.ItemClickListener<Any> { id ->
            when (id) {
                R.id.menu_copy, R.id.menu_cut -> {
                    // The paste handler later reads this mode to choose between copyItem and
                    // moveItem.
                    oneDriveViewmodel.mode = if (id == R.id.menu_copy) 1 else 2
                    oneDriveViewmodel.selectedItem.value = item
                    oneDriveAdapter.pasteItem = item
                    oneDriveAdapter.notifyDataSetChanged()
                }
                // The dialog is prefilled with the name without its extension, as returned by
                // FileNameUtil.getBaseName.
                R.id.menu_rename -> showRenameDialog(util.FileNameUtil.getBaseName(item.name)) { rename(it) }
                R.id.menu_delete -> showDeleteFileDialog(item, delete)
            }
        })
    }

    /** Shows a failed listing's message; a listing that worked shows nothing. */
    class MessageListener(private val onError: (String) -> Unit) : FileOperation.Listener {
        /**
         * Errors go to the given lambda; every success code is ignored.
         */
        override fun onError(message: String) = onError.invoke(message)

        override fun onSuccess(code: Int) {}
    }

    class DownloadAction(private val activity: OneDriveActivity, private val item: DriveItem) :
        ActionCallback {
        override fun onAction() {
            // The notice appears only when downloads are already queued; the item is then added
            // either way.
            if (activity.oneDriveViewmodel.fileDownload.isNotEmpty()) {
                activity.showMessage(activity.getString(R.string.add_to_download))
            }
            activity.oneDriveViewmodel.addDownloadItem(item)
        }
    }

    class DeleteAction(
        private val activity: OneDriveActivity,
        private val driveItem: DriveItem
    ) :
        ActionCallback {
        override fun onAction() {
            // Deletes by item id; the result is reported through DeleteListener.
            activity.oneDriveViewmodel.deleteItem(driveItem.id, DeleteListener(activity))
        }

        class DeleteListener(private val activity: OneDriveActivity) :
            FileOperation.Listener {
            override fun onError(message: String) {
                activity.showMessage(message)
            }

            // 204 No Content marks a successful delete
            override fun onSuccess(code: Int) {
                // Any other success code shows no message.
                if (code == 204)
                    activity.showMessage(activity.getString(R.string.delete_success))
            }
        }
    }

    class RenameListener(private val activity: OneDriveActivity) :
        FileOperation.Listener {
        override fun onError(message: String) {
            activity.showMessage(message)
        }

        /**
         * Any success code at all shows the rename message.
         */
        override fun onSuccess(code: Int) {
            activity.showMessage(activity.getString(R.string.rename_success))
        }
    }

    companion object {
        /**
         * JvmField exposes the value as a plain static field to Java callers.
         */
        @JvmField
        val DEFAULT_STATE: Int = 0
    }
}
