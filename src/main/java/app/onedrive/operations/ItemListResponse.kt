/*
 * Gson fills items from the JSON "value" array; without that key the list stays empty.
 */
package app.onedrive.operations

import app.onedrive.model.FileItem
import com.google.gson.annotations.SerializedName

/** A page of a folder's children. */
class ItemListResponse {
    @SerializedName("value")
    @JvmField var items: List<FileItem> = ArrayList()
}
