/*
 * Downloads the page with a blocking read on whatever dispatcher calls invoke, so it must run off
 * the main thread. It then cuts the player JSON out of the HTML by matching braces and gathers the
 * direct video streams from both format lists into one sorted list. Only after that does it switch
 * to the main thread to add each stream to the activity. Each run keeps its own list and shares no
 * state with other runs.
 */
package actions

import app.callback.ItemSortComparator
import com.dalvato.castto.tv.screen.WebMediaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import video.VideoInfo
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads a video page and hands its playable streams (those with a direct URL) to the activity's
 * video list, best quality first. The streams come from the player data the page carries
 * ("ytInitialPlayerResponse"); a page without it, or a failed fetch, adds nothing.
 */
class FetchVideosCoroutine(private val pageUrl: String, private val activity: WebMediaActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure while reading the page or parsing the extracted JSON becomes null, and the
        // elvis return then ends the run without touching the activity.
        val player = try {
            playerResponse(fetch(pageUrl))
        } catch (e: Exception) {
            null
        } ?: return
        val details = player.optJSONObject("videoDetails")
        val title = details?.optString("title").orEmpty()
        val thumbs = details?.optJSONObject("thumbnail")?.optJSONArray("thumbnails")
        // The last entry of the thumbnail array is used. With an empty array, optJSONObject(-1)
        // returns null and the thumbnail falls back through orEmpty().
        val thumb = thumbs?.optJSONObject(thumbs.length() - 1)?.optString("url").orEmpty()
        val videos = ArrayList<VideoInfo>()
        // Without streamingData there is nothing to list, so the run ends before it ever switches
        // to the main thread.
        val streaming = player.optJSONObject("streamingData") ?: return
        // The combined and adaptive lists go into one list, so the sort below ranks them together.
        for (key in listOf("formats", "adaptiveFormats")) {
            val formats = streaming.optJSONArray(key) ?: continue
            for (i in 0 until formats.length()) {
                val f = formats.getJSONObject(i)
                val mime = f.optString("mimeType")
                // Ciphered streams carry no url; audio-only streams are no video to cast.
                if (!f.has("url") || !mime.startsWith("video/")) continue
                // For a mimeType such as video/mp4; codecs=... the extension is mp4: the text
                // after video/ up to the first semicolon.
                val ext = mime.substringAfter("video/").substringBefore(";")
                // A missing height or bitrate becomes 0 through optInt and optLong.
                videos.add(VideoInfo(f.getString("url"), VideoInfo.Format(ext, f.optInt("height"), f.optLong("bitrate"))))
            }
        }
        videos.sortWith(ItemSortComparator())
        // Android views may only be touched on the main thread, so adding rows and enabling the
        // button happen inside withContext(Dispatchers.Main).
        withContext(Dispatchers.Main) {
            for (video in videos) {
                // For example, a title Clip with a 720-high mp4 stream gives the name Clip
                // 720p.mp4.
                val name = "$title ${video.format.height}p.${video.format.ext}"
                WebMediaActivity.addExtractedVideo(activity, video, name, thumb)
            }
            // The button is only ever enabled here. An empty result leaves it as it was.
            if (videos.isNotEmpty()) activity.binding.buttonListVideo.isEnabled = true
        }
    }

    private fun fetch(url: String): String {
        // The cast holds for http and https URLs; any other scheme throws, which invoke turns into
        // no result.
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    /** The JSON object assigned to ytInitialPlayerResponse in the page's script, or null. */
    private fun playerResponse(html: String): JSONObject? {
        // Only the first occurrence of the name counts, and the object starts at the next opening
        // brace after it.
        val start = html.indexOf("ytInitialPlayerResponse")
        if (start < 0) return null
        val open = html.indexOf('{', start)
        if (open < 0) return null
        // Take the balanced braces, skipping braces inside strings.
        var depth = 0
        var inString = false
        var i = open
        while (i < html.length) {
            val c = html[i]
            if (inString) {
                // Inside a string, a backslash skips the following character, so an escaped quote
                // does not end the string and braces after it are not counted.
                if (c == '\\') i++ else if (c == '"') inString = false
            } else when (c) {
                '"' -> inString = true
                '{' -> depth++
                '}' -> if (--depth == 0) return JSONObject(html.substring(open, i + 1))
            }
            i++
        }
        // Reaching the end of the text before the braces balance means the object is cut off.
        return null
    }
}
