/*
 * Holds one crop choice: id, title, icon resource, width and height.
 */
package crop

data class ItemCrop(
        var id:Int,
        var title:String,
        var icon:Int,
        var width:Int,
        var height:Int
)
