/*
 * A suspend function object run in a coroutine scope. It builds one search URL and enqueues it on
 * a shared OkHttp client, so the reply reaches ImageSearchCallback on OkHttp's own thread rather
 * than in the coroutine.
 */
package callbacks

import android.net.Uri
import app.ui.callbacks.CallbackAdapter
import app.util2.ImageSearchCallback
import com.dalvato.castto.tv.screen.PhotoOnlineActivity
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.coroutines.Continuation

/**
 * Asks the image search service for one page of photos matching key (the activity's pageOffset and
 * pageSize); ImageSearchCallback reads the reply and shows it. The service's address is the system
 * property "image.search.server"; unset, nothing is asked.
 */
class SearchPhotosRequest(
    private val key: String,
    private val activity: PhotoOnlineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val server = System.getProperty("image.search.server") ?: return
        // server is joined directly to images/search, so it must end in a slash. key is
        // URL-encoded, so spaces and ampersands cannot break the query.
        val url = "${server}images/search?q=${Uri.encode(key)}&offset=${activity.pageOffset}&count=${activity.pageSize}"
        client.newCall(Request.Builder().url(url).build()).enqueue(ImageSearchCallback(CallbackAdapter(activity)))
    }

    companion object {
        /**
         * One client shared by every request, so its connections and threads are reused.
         */
        private val client = OkHttpClient()
    }
}
