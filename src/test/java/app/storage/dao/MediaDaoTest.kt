package app.storage.dao

import androidx.room.Room
import com.dalvato.castto.tv.database.AppDatabase
import com.dalvato.castto.tv.model.ItemPlayListModel
import com.dalvato.castto.tv.model.PlayListModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaDaoTest {
    @Test
    fun newPlaylistKeepsAnExistingOneAndReplaceOverwritesIt() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "dao-test")
            .allowMainThreadQueries().build()
        val dao = db.getDao()
        val item = ItemPlayListModel("/sdcard/a.mp4", 1500, "video", 7)
        assertEquals(1L, dao.insertPlaylist(PlayListModel("Road", mutableListOf(item), 1)))

        // A second playlist of the same name is refused with -1 and the first one stays
        assertEquals(-1L, dao.insertPlaylist(PlayListModel("Road", mutableListOf(), 2)))
        assertEquals(PlayListModel("Road", mutableListOf(item), 1), dao.findPlaylist("Road"))

        dao.replacePlaylist(PlayListModel("Road", mutableListOf(), 3))
        assertEquals(PlayListModel("Road", mutableListOf(), 3), dao.findPlaylist("Road"))
        assertNull(dao.findPlaylist("Sea"))
        db.close()
    }
}
