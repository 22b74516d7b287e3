package app.onedrive.graph

import app.onedrive.model.FileItem
import app.onedrive.model.FileNameRequest
import app.onedrive.model.FolderRequest
import cloudserver.CloudServer
import okhttp3.MediaType
import okhttp3.RequestBody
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

    private fun into(folderId: String?) = FileItem().apply { parentReference = FileItem.ParentReference().apply { id = folderId } }

    @Test
    fun listDownloadCreateRenameCopyMoveDelete() {
        val clip = server.put("root", "clip.mp4", "video/mp4", byteArrayOf(1, 2, 3))
        assertEquals(listOf("clip.mp4"), graph.loadInitial().blockingGet().body()!!.items.map { it.name })
        assertArrayEquals(byteArrayOf(1, 2, 3), graph.download(clip.id).blockingGet().body()!!.bytes())

        val folder = graph.createFolder("root", FileNameRequest("Films")).blockingGet().body()!!
        assertEquals("/drive/root:", folder.parentReference!!.path)
        assertEquals("movie.mp4", graph.renameItem(clip.id, FolderRequest("movie.mp4")).blockingGet().body()!!.name)
        assertEquals(202, graph.copyItem(clip.id, into(folder.id)).blockingGet().code())
        assertEquals(200, graph.moveItem(clip.id, into(folder.id)).blockingGet().code())
        assertEquals(listOf("movie.mp4", "movie.mp4"), graph.listChildren(folder.id).blockingGet().body()!!.items.map { it.name })
        assertEquals(204, graph.deleteItem(clip.id).blockingGet().code())
        assertEquals(1, server.children(folder.id!!).size)
    }

    @Test
    fun uploadInChunks() {
        server.folder("root", "Films")
        val session = graph.upload("/Films/new.mp4").blockingGet().body()!!
        // the client sends the chunks to the upload host with the service's host stripped
        val upload = GraphClient.create("https://api.onedrive.com/")
        val path = session.uploadUrl!!.replace("https://api.onedrive.com/", "")
        val type = MediaType.get("application/octet-stream")
        assertEquals(202, upload.uploadChunk(path, "bytes 0-1/3", RequestBody.create(type, byteArrayOf(1, 2))).blockingGet().code())
        assertEquals("new.mp4", upload.uploadChunk(path, "bytes 2-2/3", RequestBody.create(type, byteArrayOf(3))).blockingGet().body()!!.name)
        assertArrayEquals(byteArrayOf(1, 2, 3), server.byPath("/Films/new.mp4").data)
    }

    @Test
    fun takenNameAndMissingItemAreRefused() {
        server.folder("root", "Films")
        assertEquals(409, graph.createFolder("root", FileNameRequest("films")).blockingGet().code())
        assertEquals(404, graph.renameItem("gone", FolderRequest("x")).blockingGet().code())
    }
}
