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

    // The name as it is, for explorers set to show full names
    @JvmStatic
    fun fullName(name: String): String = name

    // A name whose base is longer than 20 characters is cut there and marked with "...", keeping
    // the extension: "a-very-long-holiday-video.mp4" gives "a-very-long-holiday-....mp4"
    @JvmStatic
    fun shortName(name: String): String {
        val base = getBaseName(name)
        if (base.length <= 20) return name
        val extension = getExtension(name)
        return base.take(20) + "..." + if (extension.isEmpty()) "" else ".$extension"
    }
}
