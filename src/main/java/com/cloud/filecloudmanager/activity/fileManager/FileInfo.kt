/*
 * Compared by path and flags as a data class, and Serializable; name gives ".." for the parent
 * link and the path's last segment otherwise.
 */
package com.cloud.filecloudmanager.activity.fileManager

import java.io.File
import java.io.Serializable

/** One row of the file manager: a folder, a file, or the link up to the parent folder. */
data class FileInfo(
    val path: String,
    val isDirectory: Boolean,
    val isParentLink: Boolean = false
) : Serializable {
    val name: String
        get() = if (isParentLink) ".." else File(path).name
}
