/*
 * Gson mappings for drive items, plus the small request and session bodies sent with them. Field
 * names match the JSON keys except where SerializedName renames one. JvmField makes each a plain
 * field, so Java code reads item.name directly.
 */
package app.onedrive.model

import com.google.gson.annotations.SerializedName

/** A Graph driveItem: a folder when folder is set, a file when file is set. */
class FileItem {
    @JvmField var id: String? = null
    @JvmField var name: String? = null
    /**
     * Stays 0 when the JSON has no size.
     */
    @JvmField var size: Long = 0
    @JvmField var folder: Folder? = null
    @JvmField var file: FileFacet? = null
    @JvmField var parentReference: ParentReference? = null

    class Folder {
        @JvmField var childCount: Int = 0
    }

    class FileFacet {
        @JvmField var mimeType: String? = null
    }

    // path is "/drive/root:" followed by the parent folder's path
    class ParentReference {
        @JvmField var id: String? = null
        @JvmField var path: String? = null
    }
}

/** The body of a rename: only the new name. */
class FolderRequest(@JvmField val name: String)

/** The body of a new folder; a name already taken fails instead of being renamed. */
class FileNameRequest(@JvmField val name: String) {
    /**
     * Gson writes a plain object as {}, which adds the folder facet that marks the new item as a
     * folder.
     */
    @JvmField val folder = Any()
    @SerializedName("@microsoft.graph.conflictBehavior")
    @JvmField val conflictBehavior = "fail"
}

/** Where the chunks of an upload are sent. */
class UploadSessionInfo {
    /**
     * Stays null when the response lacks uploadUrl.
     */
    @JvmField var uploadUrl: String? = null
}
