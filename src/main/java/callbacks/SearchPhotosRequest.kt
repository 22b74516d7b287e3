package callbacks

import android.net.Uri
import android.view.View
import com.dalvato.castto.tv.screen.PhotoOnlineActivity
import images.ImageItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation

/**
 * Asks the image search service for one page of photos matching key (the activity's pageOffset and
 * pageSize) and shows them: the first page replaces the grid, later pages are appended. The
 * service's address is the system property "image.search.server"; unset or failing, the search
 * finds nothing.
 */
class SearchPhotosRequest(
    private val key: String,
    private val activity: PhotoOnlineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val offset = activity.pageOffset
        val count = activity.pageSize
        val found = try {
            search(offset, count)
        } catch (e: Exception) {
            emptyList()
        }
        withContext(Dispatchers.Main) {
            activity.setLoadingVisible(false)
            // A page shorter than asked for is the last one.
            activity.hasMore = found.size >= count
            if (offset == 0) activity.adapter.clearItems()
            activity.adapter.addItems(found)
            val empty = activity.adapter.items.isEmpty()
            activity.binding.ivNoFile.visibility = if (empty) View.VISIBLE else View.GONE
            activity.binding.rcvData.visibility = if (empty) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun search(offset: Int, count: Int): List<ImageItem> {
        val server = System.getProperty("image.search.server") ?: return emptyList()
        val url = "${server}images/search?q=${Uri.encode(key)}&offset=$offset&count=$count"
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != 200) return emptyList()
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            // Each result has name, contentUrl and thumbnailUrl.
            val values = JSONObject(body).getJSONArray("value")
            return (0 until values.length()).map {
                val item = values.getJSONObject(it)
                ImageItem(item.getString("name"), item.getString("contentUrl"), item.getString("thumbnailUrl"))
            }
        } finally {
            connection.disconnect()
        }
    }
}
