/*
 * Walks the path depth-first and keeps regular files only: a plain file yields itself, and a
 * missing path yields nothing.
 */
package com.cloud.filecloudmanager.activity.fileManager

import java.io.File

/** The files a selected path stands for: the file itself, or every file under a folder. */
object FileLister {
    fun listFiles(path: String): List<String> =
        File(path).walkTopDown().filter { it.isFile }.map { it.path }.toList()
}
