/*
 * The screen over FileManagerViewModel. initViews wires up the list and the tap handler; initData
 * observes the files, the current path and select mode; initListeners sets the header buttons and
 * back handling. The selection lives in selectedPaths on the activity, which the adapter reads
 * when it binds rows, so every change must be followed by a notify on the adapter. Leaving select
 * mode clears the selection, and back steps out of the selection before it climbs folders.
 */
package com.cloud.filecloudmanager.activity.fileManager

import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FileManagerBinding
import app.clicklisteners.ActionClickListener
import app.clicklisteners.ActivityClickListener
import app.clicklisteners.ClickDispatcher
import app.clicklisteners.FileListObserver
import app.clicklisteners.LiveDataObserver
import app.ui.BaseActivity
import com.dalvato.castto.tv.R

/**
 * The phone's files, for a cloud screen to upload ("multi choose"): folders open on a tap, a tap
 * on a file selects it, and confirming returns the selected files (ActionClickListener case 0).
 */
class FileManagerActivity : BaseActivity<FileManagerBinding>() {
    lateinit var viewModel: FileManagerViewModel
    lateinit var adapter: FileManagerAdapter
    /**
     * Paths of the picked files; each appears at most once, because a second tap removes it.
     */
    val selectedPaths = ArrayList<String>()
    var isAllSelected = false

    override fun createBinding(): FileManagerBinding = FileManagerBinding.inflate(layoutInflater)

    override fun initViews() {
        viewModel = ViewModelProvider(this)[FileManagerViewModel::class.java]
        adapter = FileManagerAdapter(this)
        findViewById<RecyclerView>(R.id.rcv_files).apply {
            layoutManager = LinearLayoutManager(this@FileManagerActivity)
            adapter = this@FileManagerActivity.adapter
        }
        adapter.listener = object : FileManagerAdapter.ItemListener {
            override fun onItemClick(position: Int, item: FileInfo) {
                if (item.isDirectory) {
                    // Opening a folder only changes the path; the path observers take it from
                    // there.
                    viewModel.currentPath.value = item.path
                } else {
                    // remove returns false when the path was not selected, so this one line
                    // toggles: the first tap adds the file, the next drops it.
                    if (!selectedPaths.remove(item.path)) selectedPaths.add(item.path)
                    // Select mode follows the selection, so dropping the last file leaves the mode
                    // and the observer resets the headers.
                    viewModel.isSelectMode.value = selectedPaths.isNotEmpty()
                    // The count covers files only, not folders or the parent link: 2 picked in a
                    // folder of 3 folders and 5 files shows 2/5.
                    binding.toolbar.title = "${selectedPaths.size}/${adapter.itemCount()}"
                    // Only this row redraws, to switch its selection dot.
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun initData() {
        viewModel.files.observe(this, FileListObserver(this, 0))
        viewModel.currentPath.observe(this, LiveDataObserver(this, 0))
        // A second observer of the same path only shows it in the path label.
        viewModel.currentPath.observe(this) { findViewById<TextView>(R.id.tv_path).text = it }
        viewModel.isSelectMode.observe(this) { selecting ->
            binding.defaultHeader.visibility = if (selecting) View.GONE else View.VISIBLE
            binding.selectionHeader.visibility = if (selecting) View.VISIBLE else View.GONE
            binding.selectionActions.visibility = if (selecting) View.VISIBLE else View.GONE
            // On leaving select mode the selection is dropped and every row redraws, so no dot
            // stays selected.
            if (!selecting) {
                selectedPaths.clear()
                updateSelectAll(false)
                adapter.refresh()
            }
        }
    }

    override fun initListeners() {
        findViewById<View>(R.id.tv_select_all).setOnClickListener(ClickDispatcher(this, 0))
        findViewById<View>(R.id.tv_select_done).setOnClickListener(ActionClickListener(this, 0))
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener(this, 0))
        // Back leaves the selection first, then climbs folders up to the storage root.
        onBackPressedDispatcher.addCallback(this) {
            val path = viewModel.currentPath.value
            when {
                viewModel.isSelectMode.value == true -> viewModel.isSelectMode.value = false
                // Climbs one level; at the storage root this branch no longer matches, so back
                // finishes the screen instead.
                path != null && path != viewModel.root -> viewModel.currentPath.value = java.io.File(path).parent
                else -> finish()
            }
        }
    }

    /**
     * Only records the flag; nothing here redraws.
     */
    fun updateSelectAll(all: Boolean) {
        isAllSelected = all
    }
}
