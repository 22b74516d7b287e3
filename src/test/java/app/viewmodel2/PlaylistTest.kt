/*
 * Takes one playlist through creation, a refused duplicate, added items, a reordered save, a
 * rename and deletion on CastViewModel. Creation, rename and deletion run the view model's
 * coroutine blocks on Dispatchers.IO inside viewModelScope. Each reports through a callback whose
 * value the test awaits. Additions and saves are checked through the playlists LiveData, which has
 * an observer for the whole test.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import com.dalvato.castto.tv.model.ItemPlayListModel
import com.dalvato.castto.tv.model.PlayListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistTest {
    private val viewModel = GlobalContext.get().get<CastViewModel>()

    /**
     * The callback's value is wrapped in Result so that a refused, null playlist still ends the
     * wait: await needs a non-null value, and Result.success(null) is one.
     */
    private fun create(name: String): PlayListModel? {
        var result: Result<PlayListModel?>? = null
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            CreatePlaylistCoroutine(viewModel, name) { result = Result.success(it) }.invoke()
        }
        return await { result }.getOrNull()
    }

    private fun shown(check: (List<PlayListModel>) -> Boolean) =
        await { viewModel.playlists.value?.takeIf(check) }

    @Test
    fun playlistIsCreatedFilledSavedRenamedAndDeleted() {
        // The observer keeps playlists active while shown reads its value.
        viewModel.playlists.observeForever { }
        val road = create("Road")!!
        // A second playlist of the same name is refused
        assertNull(create("Road"))

        val a = ItemPlayListModel("/media/a.mp4", 1000, "video", 1)
        val b = ItemPlayListModel("/media/b.mp3", 2000, "audio", 2)
        viewModel.addItemToPlaylist(road, a)
        // Each addition is awaited before the next, so the items land in the order a, then b.
        shown { it.singleOrNull()?.listFile == listOf(a) }
        viewModel.addItemToPlaylist(road, b)
        shown { it.singleOrNull()?.listFile == listOf(a, b) }

        // Saving a reordered list of an existing playlist keeps the new order
        viewModel.insertPlayList(PlayListModel("Road", mutableListOf(b, a), road.timeCreate))
        // The existing name and timeCreate make this save replace the stored list instead of
        // adding a second playlist, as single() confirms.
        val saved = shown { it.singleOrNull()?.listFile == listOf(b, a) }.single()

        var renamed: Boolean? = null
        // RenamePlayListContinuation is passed as the coroutine block itself; its callback
        // receives true when the rename succeeds.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = RenamePlayListContinuation(viewModel, "Trip", { renamed = it }, saved))
        assertEquals(true, await { renamed })
        val trip = shown { it.map { p -> p.name } == listOf("Trip") }.single()
        // The rename keeps the saved b, a order.
        assertEquals(listOf(b, a), trip.listFile)

        viewModel.viewModelScope.launch(Dispatchers.IO, block = DeletePlaylistCoroutine(viewModel, trip))
        shown { it.isEmpty() }
    }
}
