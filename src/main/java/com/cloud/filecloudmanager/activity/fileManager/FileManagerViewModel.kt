/*
 * Holds the folder state as LiveData; loadFolder turns a folder path into rows, which the screen's
 * observers then show.
 */
package com.cloud.filecloudmanager.activity.fileManager

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

/**
 * The folder shown (currentPath), its rows (files: the parent link first below the storage root,
 * then folders, then files, each by name) and whether files are being picked.
 */
class FileManagerViewModel : ViewModel() {
    val root: String = Environment.getExternalStorageDirectory().path
    val currentPath = MutableLiveData(root)
    val files = MutableLiveData<List<FileInfo>>(emptyList())
    val isSelectMode = MutableLiveData(false)

    fun loadFolder(path: String) {
        // listFiles returns null for a missing or unreadable folder, which becomes an empty list.
        // The sort puts folders first (false sorts before true), then orders by name, ignoring
        // case.
        val children = File(path).listFiles().orEmpty()
            .sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
            .map { FileInfo(it.path, it.isDirectory) }
        val parent = File(path).parent
        // The parent link is left out at the storage root and at the filesystem's top, where
        // parent is null.
        files.value = if (path != root && parent != null) listOf(FileInfo(parent, true, true)) + children else children
    }
}
