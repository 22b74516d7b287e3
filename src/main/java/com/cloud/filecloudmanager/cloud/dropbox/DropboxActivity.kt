/*
 * Shows a Dropbox folder as a browsable list. A stack of folder paths picks which folder the view
 * model lists, and the observed LiveData values fill the adapter, switch the loading and progress
 * views, and show or hide the paste item. Tapping a folder pushes its path, tapping a file offers
 * a download, and a long press offers a delete. The floating button picks local files, which are
 * uploaded into the folder on top of the stack. Back pops one level at a time, then checks running
 * transfers and a pending paste before leaving.
 */
package com.cloud.filecloudmanager.cloud.dropbox

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import action.ActionCallback
import app.explorer.FileAdapter
import app.auth.DropboxAuthHelper
import app.binding.ActivityOneDriveBinding
import dialog.ConfirmDialog
import ui.BaseCloudActivity
import app.callbacks2.DownloadViewModel
import app.callbacks2.DropboxResultListener

import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.Metadata
import com.dalvato.castto.tv.R

import java.util.Stack
import app.callbacks.MultiCallback
import app.dispatch.CallbackDispatcher
import com.applovin.exoplayer2.actions.MultiActionCallback
import com.cloud.filecloudmanager.activity.fileManager.FileManagerActivity

class DropboxActivity : BaseCloudActivity<ActivityOneDriveBinding>() {
    /**
     * Holds the folder paths walked into, with the top entry being the folder that every list,
     * upload and paste acts on. One entry is pushed during setup and back never pops below one, so
     * peek always has a value after initPresenter.
     */
    val pathStack = Stack<String>()
    /**
     * Built on first use and scoped to this activity by ViewModelProvider, so it outlives
     * configuration changes and is the same instance the nested callbacks reach through viewModel.
     */
    private val dropboxViewModel by lazy {
        ViewModelProvider(this).get(
            DownloadViewModel::class.java
        )
    }
    lateinit var filderAdapter: FileAdapter
    /**
     * Assigned only in onCreateOptionsMenu, which is why the selectedFile observer checks
     * isInitialized before touching it.
     */
    private lateinit var menuPaste: MenuItem

    /** The view model under the name the Dropbox callbacks reach it by. */
    val viewModel: DownloadViewModel get() = dropboxViewModel

    override fun createBinding(): ActivityOneDriveBinding {
        return ActivityOneDriveBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * The path must be pushed before loadFiles, because loadFiles peeks the stack and peek on an
     * empty Stack throws EmptyStackException. The adapter is also attached before the first
     * listing can arrive.
     */
    override fun initPresenter() {
        super.initPresenter()
        setSupportActionBar((binding as ActivityOneDriveBinding).toolbar)
        title = getString(R.string.dropbox)
        pathStack.push("")
        filderAdapter = FileAdapter(this, ArrayList<Metadata>())
        (binding as ActivityOneDriveBinding).recyclerView.adapter = filderAdapter
        loadFiles()
    }

    override fun initViews() {
        loadFiles()
    }

    override fun initListeners() {
        (binding as ActivityOneDriveBinding).toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // After the view model finishes the delete, the current folder is listed again so the
        // removed row disappears.
        filderAdapter.longClickListener = { file ->
            showConfirmDialog(file.name,
                object : ActionCallback {
                    override fun onAction() {
                        dropboxViewModel.deleteFile(file) { loadFiles() }
                    }
                })
        }
        // A row's more button opens its menu (copy, cut, rename, delete, share link).
        filderAdapter.actionListener = CallbackDispatcher(this, 0)
        // Opening a folder pushes its pathLower and lists it, so back can return by popping that
        // entry.
        filderAdapter.clickListener = { file ->
            if (file is FolderMetadata) {
                pathStack.push(file.pathLower)
                loadFiles()
            } else {
                showConfirmDialog(getString(R.string.confirm_download, file.name),
                    object : ActionCallback {
                        override fun onAction() {
                            // A non-empty download queue means this file waits behind others, so
                            // the user is told before it is added.
                            if (dropboxViewModel.fileDownload.isNotEmpty()) {
                                showMessage(getString(R.string.add_to_download))
                            }
                            dropboxViewModel.downloadFile(file as FileMetadata)
                        }
                    })
            }
        }
        dropboxViewModel.loading.observe(this) { loading ->
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Downloading and fetching write the same progress view, so whichever value changed last
        // decides its visibility.
        dropboxViewModel.downloading.observe(this) {
            (binding as ActivityOneDriveBinding).progressView.visibility =
                if (it) View.VISIBLE else View.INVISIBLE
        }
        dropboxViewModel.fetching.observe(this) {
            (binding as ActivityOneDriveBinding).progressView.visibility =
                if (it) View.VISIBLE else View.INVISIBLE
        }
        // Replaces every row with the new listing, then shows the empty view only when no rows
        // remain. For example, a folder with 3 entries leaves itemCount at 3 and hides the empty
        // view.
        dropboxViewModel.files.observe(this) { metadatas ->
            val newList = ArrayList<Metadata>()
            for (metadata in metadatas) {
                newList.add(metadata)
            }
            filderAdapter.items.clear()
            filderAdapter.notifyDataSetChanged()
            filderAdapter.items.addAll(newList)
            filderAdapter.notifyDataSetChanged()
            (binding as ActivityOneDriveBinding).emptyView.visibility =
                if (filderAdapter.itemCount == 0) View.VISIBLE else View.GONE
        }
        // Paste is visible while a file is held for copy or cut, and hidden once selectedFile
        // becomes null.
        dropboxViewModel.selectedFile.observe(this) {
            if (!::menuPaste.isInitialized) return@observe
            var value: Metadata? = null
            if (it != null) {
                menuPaste.isVisible = true
                value = it
            }
            if (value == null) {
                menuPaste.isVisible = false
            }
        }
        (binding as ActivityOneDriveBinding).fab.setOnClickListener {
            // Request code 123 is the one onActivityResult matches to handle the picked files.
            startActivityForResult(
                Intent(this@DropboxActivity, FileManagerActivity::class.java).setAction(
                    Intent.ACTION_PICK
                ), 123
            )
        }
        (binding as ActivityOneDriveBinding).swipeRefresh.setOnRefreshListener {
            (binding as ActivityOneDriveBinding).swipeRefresh.isRefreshing = false
            // The swipe spinner is stopped at once, and the view model's loading state shows
            // progress instead.
            loadFiles()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 123 is handled, and the chosen paths are read from
        // the "list file select" extra.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            val list = data!!.getStringArrayListExtra("list file select")
            if (list != null && list.isNotEmpty()) {
                // Earlier uploads still in the queue mean these will wait, so the user is told
                // first.
                if (dropboxViewModel.fileUpload.isNotEmpty()) {
                    showMessage(getString(R.string.add_to_upload))
                }
                dropboxViewModel.fileUpload?.addAll(list)
                // The files go into the folder on top of the stack, and the folder is listed again
                // when the upload finishes.
                dropboxViewModel.uploadFile(pathStack.peek()) { loadFiles() }
            }
        }
    }

    /**
     * Does nothing while loading. With two or more paths, it goes up one folder. At the last path,
     * a running transfer needs confirmation before closing, a pending paste is cancelled, and only
     * otherwise does the default back run.
     */
    override fun onBackPressed() {
        if (dropboxViewModel.loading.value == true) {
            return
        }
        if (pathStack.size > 1) {
            pathStack.pop()
            loadFiles()
        } else {
            if (dropboxViewModel.isDownloading() || dropboxViewModel.isFetching()) {
                val des = ConfirmDialog.Builder()
                des.message = getString(R.string.question_can_progress)
                des.negativeText = getString(R.string.cancel)
                des.negativeAction = {}
                des.positiveText = getString(R.string.ok)
                des.positiveAction = { finish() }
                des.build().show(supportFragmentManager)
            } else if (dropboxViewModel.selectedFile.value != null) {
                clearPasteState()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Dropbox token is synced before super.onCreate runs. The !! throws if getInstance
        // returns null.
        DropboxAuthHelper.getInstance(this)!!.syncDropboxToken()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar_cloud, menu)
        menuPaste = menu.findItem(R.id.menu_paste)
        // The menu can be built after a file was already chosen for copy or cut, so paste
        // visibility is read from the current selection.
        menuPaste.isVisible = dropboxViewModel.selectedFile.value != null
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_logout -> {
                // Logging out while a transfer runs first warns the user, and confirming that
                // warning just closes the screen.
                if (dropboxViewModel.isDownloading() || dropboxViewModel.isFetching()) {
                    val des = ConfirmDialog.Builder()
                    des.message = getString(R.string.question_can_progress)
                    des.negativeText = getString(R.string.cancel)
                    des.negativeAction = {}
                    des.positiveText = getString(R.string.ok)
                    des.positiveAction = { finish() }
                    des.build().show(supportFragmentManager)
                } else {
                    val des = ConfirmDialog.Builder()
                    des.message = getString(R.string.question_logout)
                    des.negativeText = getString(R.string.cancel)
                    des.negativeAction = {}
                    des.positiveText = getString(R.string.ok)
                    des.onConfirm = MultiActionCallback(this, 0)
                    des.build().show(supportFragmentManager)
                }
            }

            R.id.menu_paste -> {
                val selectedFile = dropboxViewModel.selectedFile.value
                if (selectedFile != null) {
                    // A file with the same name already in this folder cancels the paste
                    for (file in filderAdapter.items) {
                        // The name check is case-sensitive, so "A.txt" and "a.txt" count as
                        // different files here.
                        if (file.name.equals(selectedFile.name)) {
                            showMessage(getString(R.string.file_exist))
                            clearPasteState()
                            return super.onOptionsItemSelected(item)
                        }
                    }
                    // Pastes into the folder on top of the stack. On completion it drops the
                    // selection and lists the folder again.
                    dropboxViewModel.paste(pathStack.peek()) {
                        clearPasteState()
                        loadFiles()
                    }
                }
            }

            R.id.menu_add_folder -> {
                // Starting the dialog with an empty name lets the user type the new folder's name.
                showRenameDialog("", MultiCallback(this, 0))
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Every listing in this screen goes through here and lists the path on top of pathStack.
     */
    fun loadFiles() {
        dropboxViewModel.loadFiles(pathStack.peek())
    }

    /**
     * Ends a copy or cut. Clearing selectedFile also hides paste through its observer, actionType
     * goes back to 3, and the adapter's highlighted row is cleared.
     */
    fun clearPasteState() {
        dropboxViewModel.selectedFile.value = null
        dropboxViewModel.actionType = 3
        filderAdapter.selectedItem = null
        filderAdapter.notifyDataSetChanged()
    }

    /**
     * The row menu's delete, run once the user confirms: deletes item and tells the outcome
     * (DropboxResultListener type 1).
     */
    class DeleteFileCallback(private val activity: DropboxActivity, private val item: Metadata) :
        ActionCallback {
        override fun onAction() {
            activity.viewModel.deleteFile(item, DropboxResultListener(activity, 1))
        }
    }

    /**
     * Puts a folder just made here at the end of the list (kind 1, the one the screen asks for),
     * so it shows without listing the folder again. A null result changes nothing.
     */
    class AdapterAction(private val activity: DropboxActivity, private val kind: Int) :
        events.ItemClickListener<Any?> {
        override fun onResult(result: Any?) {
            val folder = result as Metadata? ?: return
            val adapter = activity.filderAdapter
            adapter.items.add(folder)
            // notifyItemInserted at the last index updates only the new row. With 4 rows before
            // the insert, the folder lands at index 4.
            adapter.notifyItemInserted(adapter.items.size - 1)
            // The list has at least this item now, so the empty view goes.
            (activity.binding as ActivityOneDriveBinding).emptyView.visibility = View.GONE
        }
    }

    /**
     * The download prompt's OK for one file: queues it, saying so first when earlier downloads
     * are still waiting.
     */
    class ConfirmCallback(private val activity: DropboxActivity, private val file: FileMetadata) :
        ActionCallback {
        override fun onAction() {
            if (activity.viewModel.fileDownload.isNotEmpty()) {
                activity.showMessage(activity.getString(R.string.add_to_download))
            }
            activity.viewModel.downloadFile(file)
        }
    }

    companion object {
        const val ZERO_INDEX: Int = 0
    }
}
