/*
 * Fields of one image; data-class equality compares every field, isSelected included.
 */
package app.directory

data class Photo (
    var id: Long = 0L,
    var path: String = "",
    var bucketId: String = "",
    var bucketName: String = "",
    var isSelected: Boolean = false,
    var dateAdded: Long = 0L
) {

}
