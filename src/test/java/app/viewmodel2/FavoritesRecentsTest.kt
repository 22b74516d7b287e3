/*
 * Exercises favorites and recents on CastViewModel, checked against its database DAO. The view
 * model's calls finish on background jobs, so every step awaits either the DAO or the LiveData
 * before the next one. The test asks for the list again after each change before reading
 * favoriteList or recentList.
 */
package app.viewmodel2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FavoritesRecentsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val viewModel = GlobalContext.get().get<CastViewModel>()
    private val dao = viewModel.getDatabase().getDao()
    /**
     * A real eight-byte file, because recents whose file no longer exists are dropped.
     */
    private val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(8)) }

    @Test
    fun favoritesAreAddedListedAndRemoved() {
        viewModel.addFavorite(clip.path, 1500, "video")
        // Waits until the DAO holds the row so that loadFavorites does not read before the insert
        // lands.
        await { dao.findFavorite(clip.path) }
        viewModel.loadFavorites()
        val favorites = await { viewModel.favoriteList.value?.takeIf { it.isNotEmpty() } }
        // The duration passed as 1500 comes back as a Long.
        assertEquals(listOf(clip.path to 1500L), favorites.map { it.path to it.duration })

        viewModel.removeFavorite(favorites[0])
        await { dao.getAllFavorites().takeIf { it.isEmpty() } }
        viewModel.loadFavorites()
        await { viewModel.favoriteList.value?.takeIf { it.isEmpty() } }
    }

    @Test
    fun recentsAreAddedListedAndRemovedAndMissingFilesDropped() {
        val gone = File(app.cacheDir, "gone.mp3").apply { writeBytes(ByteArray(8)) }
        viewModel.addRecent(gone.path, 0, "audio")
        viewModel.addRecent(clip.path, 1500, "video")
        await { dao.getAllRecents().takeIf { it.size == 2 } }
        // The file is deleted only after both rows are stored, so the removal is left to
        // getVideoFiles' existence check.
        gone.delete()

        // A recent whose file is gone is left out and deleted
        viewModel.getVideoFiles()
        val recents = await { viewModel.recentList.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("video"), recents.map { it.type })
        // The dropped recent is also removed from the database, leaving one row.
        await { dao.getAllRecents().takeIf { it.size == 1 } }

        viewModel.deleteRecent(recents[0])
        await { dao.getAllRecents().takeIf { it.isEmpty() } }
    }
}
