/*
 * Hosts the Google Drive browser screen, which lists the records of the current folder and runs
 * upload, download, delete, paste and logout through one DriveViewModel. backStack holds the
 * folder path, with null at the bottom for the root; navigating pushes or pops it and then calls
 * loadCurrentFolder, which asks the view model to list the top entry. Observers set in
 * initListeners map the view model's LiveData onto the views. Row actions go to ConfirmCallback
 * and DownloadCallback, and local files picked elsewhere come back through onActivityResult to be
 * uploaded into the current folder.
 */
package com.cloud.filecloudmanager.cloud.googleDrive

import com.cloud.filecloudmanager.activity.fileManager.FileManagerActivity
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.DriveViewModel
import app.ui.callbacks.CallbackAdapter
import com.dalvato.castto.tv.R
import app.ui.click.DriveAdapter
import app.callbacks.ResultHandler
import com.applovin.exoplayer2.actions.ActivityCallbackHandler
import app.ui.click.DriveAdapter.Companion.ACTION_DELETE
import app.ui.click.DriveAdapter.Companion.ACTION_DOWNLOAD
import java.util.ArrayList
import java.util.Stack
import app.binding.ActivityOneDriveBinding
import app.click.screens.DialogDescriptor
import com.google.api.services.drive.model.File as Record
import ui.BaseCloudActivity

class GoogleDriverActivity : BaseCloudActivity<ActivityOneDriveBinding>() {


    /**
     * Wires view-model observers and UI listeners; it reads driveAdapter, which initViews creates,
     * so it must run after initViews or the lateinit access throws.
     */
    override fun initListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // While loading is true the progress dialog shows; on false the swipe spinner stops and
        // the dialog is dismissed, with any exception from dismiss dropped so the observer keeps
        // going.
        googleDriveViewmodel.loading.observe(this) {
            if (it) {
                dialog!!.show()
            } else {
                binding.swipeRefresh.isRefreshing = false
                try {
                    dialog!!.dismiss()
                } catch (_: Exception) {

                }
            }
        }
        // Replaces the adapter's list with the new listing and shows the empty view when it has no
        // rows; emptyVisible also sets that view, so whichever emits last decides.
        googleDriveViewmodel.files.observe(this) { files ->
            driveAdapter.list.clear()
            driveAdapter.notifyDataSetChanged()
            driveAdapter.list.addAll(files)
            driveAdapter.notifyDataSetChanged()
            binding.emptyView.visibility = if (driveAdapter.itemCount == 0) View.VISIBLE else View.GONE
        }
        googleDriveViewmodel.progressVisible.observe(this) {
            binding.progressView.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
        googleDriveViewmodel.emptyVisible.observe(this) {
            binding.emptyView.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
        // Paste is offered only while a record is selected; before the menu exists,
        // onCreateOptionsMenu sets it instead.
        googleDriveViewmodel.selectedFile.observe(this) {
            if (!::menuPaste.isInitialized) return@observe
            if (it != null) {
                menuPaste.isVisible = true
            } else {
                menuPaste.isVisible = false
            }
        }

        // Opening a row pushes it as the new current folder, so backStack.peek then names it for
        // listing, uploads and paste.
        driveAdapter.onItemClick = {
            binding.swipeRefresh.isRefreshing = true
            backStack.push(it)
            loadCurrentFolder()
        }
        // Delete asks for confirmation first; download goes through a dialog whose callback starts
        // it; any other action code is ignored.
        driveAdapter.onActionClick = { item, action, _ ->
            when (action) {
                ACTION_DELETE -> {
                    showDeleteFileDialog(item, ConfirmCallback(activity = this, record = item))
                }

                ACTION_DOWNLOAD -> {
                    showDownloadDialog(DownloadCallback(activity = this, record = item))
                }
            }
        }
        // A row's more button opens its menu (rename, share link, copy, cut, delete).
        driveAdapter.actionListener = ActivityCallbackHandler(this)
        binding.fab.setOnClickListener {
            // the picked files come back in onActivityResult
            startActivityForResult(
                Intent(this, FileManagerActivity::class.java),
                REQUEST_CODE_PICK_FOLDER
            )
        }
        binding.swipeRefresh.setOnRefreshListener {
            loadCurrentFolder()
        }
    }


    /**
     * Created on first access; ViewModelProvider keeps one instance per activity across
     * configuration changes.
     */
    val googleDriveViewmodel by lazy { ViewModelProvider(this)[DriveViewModel::class.java] }

    /** The view model under the name the Drive callbacks reach it by. */
    val viewModel: DriveViewModel get() = googleDriveViewmodel
    /**
     * Path of opened folders with the current one on top; the bottom null entry is never popped,
     * because onBackPressed pops only while more than one entry remains.
     */
    val backStack = Stack<Record?>()


    lateinit var driveAdapter: DriveAdapter
    /**
     * Pushes the root, creates and attaches the adapter, then loads; loadCurrentFolder needs the
     * root already on the stack, since peek on an empty Stack throws.
     */
    override fun initViews() {
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.google_drive)
        // null stands for the root folder
        backStack.push(null)
        driveAdapter = DriveAdapter(this, ArrayList())
        binding.recyclerView.adapter= driveAdapter

        loadCurrentFolder()
    }

    override fun createBinding() = ActivityOneDriveBinding.inflate(LayoutInflater.from(this))
    fun onStarted() {

    }

    lateinit var menuPaste: MenuItem
    /**
     * Takes the paths the picker returns under "list file select", adds them to fileUpload and
     * starts uploading into the folder on top of backStack, passing a null id at the root.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: android.content.Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PICK_FOLDER && resultCode == Activity.RESULT_OK) {
            val result = data!!.getStringArrayListExtra("list file select")
            if (result != null && result.isNotEmpty()) {
                // Both branches queue and start the same way; the add_to_upload message appears
                // only when uploads were already queued.
                if (googleDriveViewmodel.fileUpload.isNotEmpty()) {
                    showMessage(getString(R.string.add_to_upload))
                    googleDriveViewmodel.fileUpload.addAll(result)
                    googleDriveViewmodel.uploadNext(backStack.peek()?.id)
                } else {
                    googleDriveViewmodel.fileUpload.addAll(result)
                    googleDriveViewmodel.uploadNext(backStack.peek()?.id)
                }
            }
        }
    }

    /**
     * Back first climbs one folder; at the root it offers to cancel running transfers; otherwise
     * it clears a pending paste selection, and only with none does it close the screen.
     */
    override fun onBackPressed() {
        if (backStack.size > 1) {
            backStack.pop()
            loadCurrentFolder()
        } else if (googleDriveViewmodel.isUploading() || googleDriveViewmodel.isDownloading()) {
            val dialog = DialogDescriptor.DialogDescriptorBuilder()
                .title(getString(R.string.question_can_progress))
                .apply {
                    negativeAction(getString(R.string.cancel)) { }
                    positiveAction(getString(R.string.ok)) { googleDriveViewmodel.cancel() }
                }
                .build()
            dialog.show(supportFragmentManager)
        } else {
            if (googleDriveViewmodel.selectedFile.value != null) {
                resetSelection()
            } else super.onBackPressed()
        }
    }


    /**
     * Keeps menuPaste for the selectedFile observer and sets its first visibility from the current
     * selection.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar_cloud, menu)
        menuPaste = menu.findItem(R.id.menu_paste)
        menuPaste.isVisible = googleDriveViewmodel.selectedFile.value != null
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_paste -> {
                val pasteItem = googleDriveViewmodel.selectedFile.value
                if (pasteItem != null) {
                    // A record with the same name in the current listing blocks the paste: the
                    // user is told, the selection is dropped, and nothing is sent.
                    driveAdapter.list.forEach {
                        if (it.name == pasteItem.name) {
                            showMessage(getString(R.string.file_exist))
                            resetSelection()
                            return super.onOptionsItemSelected(item)
                        }
                    }
                    // Pastes the selected record into the folder on top of backStack.
                    googleDriveViewmodel.pasteFile(
                        backStack.peek(),
                        ui.CallbackAdapter(this, 0)
                    )
                }

            }

            R.id.menu_add_folder -> {
                showFolderDialog(
                    "",
                    callback = { newFolderName ->

                        ResultHandler(this, 0).onResult(newFolderName)

                    })
            }

            // Logout is offered only while no upload or download runs; otherwise the same
            // cancel-transfers dialog as in onBackPressed appears.
            R.id.menu_logout -> {
                if (googleDriveViewmodel.isUploading() || googleDriveViewmodel.isDownloading()) {
                    val dialog = DialogDescriptor.DialogDescriptorBuilder()
                        .title(getString(R.string.question_can_progress))
                        .apply {
                            negativeAction(getString(R.string.cancel)) { }
                            positiveAction(getString(R.string.ok)) { googleDriveViewmodel.cancel() }
                        }
                        .build()
                    dialog.show(supportFragmentManager)
                } else {
                    val dialog = DialogDescriptor.DialogDescriptorBuilder()
                        .title(getString(R.string.question_logout))
                        .apply {
                            negativeAction(getString(R.string.cancel)) { }
                            positiveAction(getString(R.string.ok), CallbackAdapter(this@GoogleDriverActivity))
                        }
                        .build()
                    dialog.show(supportFragmentManager)

                }

            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Lists the folder on top of backStack; a null entry lists the root.
     */
    fun loadCurrentFolder() {
        googleDriveViewmodel.load(backStack.peek())
    }

    /** A paste went through: the folder shown is listed again. */
    fun onTransferSucceeded() {
        loadCurrentFolder()
    }

    /** A paste ended either way: nothing is waiting to be pasted any more. */
    fun onTransferFinished() {
        resetSelection()
    }

    /**
     * Clears the pending paste in the view model, which hides menuPaste through its observer, and
     * in the adapter's highlighted row, then redraws the list.
     */
    fun resetSelection() {
        googleDriveViewmodel.apply {
            selectedFile.value = null
            actionType = 3
        }
        driveAdapter.selectedItem = null
        driveAdapter.notifyDataSetChanged()
    }


    companion object {
        /**
         * Request code that onActivityResult matches to pick out the file picker's result.
         */
        const val REQUEST_CODE_PICK_FOLDER = 123

        // As OneDriveActivity's.
        @JvmField
        val DEFAULT_STATE: Int = 0


    }


}
