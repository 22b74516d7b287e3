package images

/**
 * One result of the online photo search: its name, the full picture's URL and its thumbnail's.
 */
data class ImageItem(val name: String, val url: String, val thumbnail: String)
