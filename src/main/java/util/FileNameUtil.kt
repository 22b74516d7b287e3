package util

/**
 * Names taken from a file path: the name after the last '/', its extension after the last '.',
 * and the name without that extension.
 */
object FileNameUtil {

    // "/a/b/song.mp3" gives "song.mp3"; null gives ""
    @JvmStatic
    fun getFileName(path: String?): String = path?.substringAfterLast('/') ?: ""

    // "song.mp3" gives "mp3"; a name without a dot gives ""
    @JvmStatic
    fun getExtension(path: String?): String {
        val name = getFileName(path)
        return if (name.contains('.')) name.substringAfterLast('.') else ""
    }

    // "song.mp3" gives "song"
    @JvmStatic
    fun getBaseName(path: String?): String = getFileName(path).substringBeforeLast('.')
}
