/*
 * Applies one loaded page of the online photo search to the photo screen's adapter and views. It
 * is a suspend function value run with a coroutine scope it never uses, and the continuation
 * argument is ignored.
 */
package app.callback

import android.view.View
import com.dalvato.castto.tv.screen.PhotoOnlineActivity
import images.ImageItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows one page of the online photo search on the main thread: the first page (pageOffset 0)
 * replaces the grid, later pages are appended, and a page shorter than asked for is the last one.
 * With no photo at all the empty state shows instead of the grid.
 */
class PhotoSearchResultUpdate(
    private val activity: PhotoOnlineActivity,
    private val items: ArrayList<ImageItem>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.setLoadingVisible(false)
        // With pageSize 20, a page of 20 items keeps hasMore true, while a page of 12 sets it
        // false.
        activity.hasMore = items.size >= activity.pageSize
        if (activity.pageOffset == 0) activity.adapter.clearItems()
        activity.adapter.addItems(items)
        // Emptiness is judged on the adapter's whole list after the append, so an empty later page
        // leaves the earlier photos on screen.
        val empty = activity.adapter.items.isEmpty()
        activity.binding.ivNoFile.visibility = if (empty) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the grid's space in the layout while the empty state
        // shows.
        activity.binding.rcvData.visibility = if (empty) View.INVISIBLE else View.VISIBLE
    }
}
