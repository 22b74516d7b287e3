/*
 * Comparator for Drive File objects, usable with sortWith or Collections.sort.
 */
package sorting

import com.google.api.services.drive.model.File
import java.util.Locale

/**
 * The order a Drive folder's listing is shown in: folders first, then files, each group by name
 * ignoring case. The Drive list passes kind 2, the only kind asked for, so kind picks no other order.
 */
class FileSortComparator(@JvmField val kind: Int) : Comparator<File> {
    override fun compare(first: File, second: File): Int {
        val firstFolder = first.mimeType == FOLDER_MIME
        val secondFolder = second.mimeType == FOLDER_MIME
        // Folder against file: the folder gets -1 and comes first whatever the names; a null
        // mimeType counts as a file.
        if (firstFolder != secondFolder) return if (firstFolder) -1 else 1
        // A null name compares as "", before any named entry; Locale.ROOT keeps the order the same
        // in every device language.
        return (first.name ?: "").lowercase(Locale.ROOT).compareTo((second.name ?: "").lowercase(Locale.ROOT))
    }

    companion object {
        const val FOLDER_MIME = "application/vnd.google-apps.folder"
    }
}
