package util

import java.util.Locale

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

    // The kind of file its extension names, as the cloud lists and uploads read it: "video" for
    // "a.MP4", "" for no extension or an unknown one. The first table holding the extension wins,
    // so ".webm" and ".3gp" count as audio.
    @JvmStatic
    fun getFileType(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        val extension = "." + getExtension(path).lowercase(Locale.getDefault())
        return FILE_TYPES.entries.firstOrNull { extension in it.value }?.key ?: ""
    }

    private val FILE_TYPES = linkedMapOf(
        "excel" to listOf(".csv", ".xlsx", ".xls", ".xlt", ".xlsm", ".xltm", ".xltx"),
        "word" to listOf(".doc", ".docx", ".dot", ".dotx", ".dotm"),
        "text" to listOf(".txt", ".html"),
        "powerpoint" to listOf(".pot", ".pptm", ".potx", ".potm", ".ppt", ".pptx"),
        "pdf" to listOf(".pdf"),
        "zip" to listOf(".zip", ".rar", ".rar4"),
        "apk" to listOf(".apk", ".abb", ".xapk"),
        "audio" to listOf(
            ".3gp", ".aa", ".aac", ".aax", ".act", ".aiff", ".alac", ".amr", ".ape", ".au",
            ".awb", ".dss", ".dvf", ".flac", ".gsm", ".iklax", ".ivs", ".m4a", ".m4b", ".m4p",
            ".mmf", ".mp3", ".mpc", ".msv", ".nmf", ".opus", ".raw", ".rf64", ".sln",
            ".tta", ".voc", ".vox", ".wav", ".wma", ".wv", ".webm", ".8svx", ".cda", ".m4r", ".ogg"
        ),
        "video" to listOf(
            ".webm", ".mkv", ".flv", ".vob", ".drc", ".gif", ".gifv", ".mng",
            ".avi", ".mov", ".qt", ".wmv", ".yuv", ".rm", ".rmvb", ".viv",
            ".asf", ".amv", ".m4v", ".mp4", ".svi", ".3gp", ".3g2", ".mxf",
            ".roq", ".nsv", ".f4v", ".f4p", ".f4a", ".f4b", ".mpg",
            ".mpeg", ".m2v", ".mp2", ".mpe", ".mpv"
        ),
        "image" to listOf(".jpg", ".png", ".webp", ".tiff", ".jpeg"),
        "exe" to listOf(".exe")
    )
}
