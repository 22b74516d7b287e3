/*
 * Pure string helpers on paths and names; none touches the file system, and the shorteners and
 * getFileType build on getFileName and getExtension.
 */
package util

import com.google.gson.internal.b_2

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
        // Only the last segment is searched, so "/a.b/file" has no extension; "archive.tar.gz"
        // gives "gz", and ".profile" gives "profile".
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
        // Short names come back whole, extension included: "clip.mp4" is returned unchanged.
        if (base.length <= 20) return name
        val extension = getExtension(name)
        // A long name without a dot gets "..." and no extension: "averyveryverylongfilename123"
        // gives its first 20 characters plus "...".
        return base.take(20) + "..." + if (extension.isEmpty()) "" else ".$extension"
    }

    // The kind of file a name's extension names, by the explorers' tables in b_2 and in
    // setFileIcon's order ("excel", "word", "text", "powerpoint", "pdf", "zip", "apk", "audio",
    // "video", "image", "exe"), or "" for an empty name or any other extension: "video" for
    // "a.MP4"; ".webm" and ".3gp" count as audio. The cloud lists keep only audio, video and
    // image files by it.
    @JvmStatic
    fun getFileType(fileName: String?): String {
        if (fileName.isNullOrEmpty()) return ""
        // The lookup key keeps a leading dot, so "a.MP4" is looked up as ".mp4".
        val extension = "." + getExtension(fileName).lowercase(Locale.getDefault())
        // The first table holding the key decides, so an extension listed in two tables takes the
        // earlier kind.
        return when (extension) {
            in b_2.excelExtensions -> "excel"
            in b_2.wordExtensions -> "word"
            in b_2.textExtensions, in b_2.htmlExtensions -> "text"
            in b_2.powerpointExtensions -> "powerpoint"
            in b_2.pdfExtensions -> "pdf"
            in b_2.zipExtensions -> "zip"
            in b_2.apkExtensions -> "apk"
            in b_2.audioExtensions -> "audio"
            in b_2.videoExtensions -> "video"
            in b_2.imageExtensions -> "image"
            in b_2.exeExtensions -> "exe"
            else -> ""
        }
    }
}
