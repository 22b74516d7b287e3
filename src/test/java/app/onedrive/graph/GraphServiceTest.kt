package app.onedrive.graph

import app.onedrive.model.FileNameRequest
import app.onedrive.model.FolderRequest
import cloudserver.CloudServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The OneDrive screen's Graph calls, through the client the "cloud.server" setting points here. */
class GraphServiceTest {
    private val server = CloudServer()
    private val graph = GraphClient.create("https://graph.microsoft.com/v1.0/")

    @After
    fun stop() = server.stop()

    @Test
    fun listDownloadCreateRenameAndUploadSession() {
        val clip = server.put("root", "clip.mp4", "video/mp4", byteArrayOf(1, 2, 3))
        assertEquals(listOf("clip.mp4"), graph.loadInitial().blockingGet().body()!!.items.map { it.name })
        assertArrayEquals(byteArrayOf(1, 2, 3), graph.download(clip.id).blockingGet().body()!!.bytes())

        val folder = graph.createFolder("root", FileNameRequest("Films")).blockingGet().body()!!
        assertEquals("/drive/root:", folder.parentReference!!.path)
        assertEquals("movie.mp4", graph.renameItem(clip.id, FolderRequest("movie.mp4")).blockingGet().body()!!.name)

        val session = graph.upload("/Films/new.mp4").blockingGet().body()!!
        assertEquals(true, session.uploadUrl!!.startsWith(server.url()))
    }

    @Test
    fun takenNameAndMissingItemAreRefused() {
        server.folder("root", "Films")
        assertEquals(409, graph.createFolder("root", FileNameRequest("films")).blockingGet().code())
        assertEquals(404, graph.renameItem("gone", FolderRequest("x")).blockingGet().code())
    }
}
