/*
 * Uploads a three-byte file to OneDrive in two chunks against the local cloud server. A session is
 * opened for a path under an existing folder. Bytes 0-1 and then byte 2 are sent to the session's
 * upload URL through a client based on the upload host.
 */
package app.onedrive.graph

import cloudserver.CloudServer
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The OneDrive upload's chunks, through the client the "cloud.server" setting points here. */
class GraphServiceTest {
    private val server = CloudServer()
    private val graph = GraphClient.create("https://graph.microsoft.com/v1.0/")

    @After
    fun stop() = server.stop()

    @Test
    fun uploadInChunks() {
        server.folder("root", "Films")
        val session = graph.upload("/Films/new.mp4").blockingGet().body()!!
        // the client sends the chunks to the upload host with the service's host stripped
        val upload = GraphClient.create("https://api.onedrive.com/")
        // The session's uploadUrl is absolute, so the upload host's prefix is cut off to leave the
        // path the second client appends to its own base URL.
        val path = session.uploadUrl!!.replace("https://api.onedrive.com/", "")
        val type = MediaType.get("application/octet-stream")
        // A chunk that leaves bytes still to come is answered with 202 Accepted; the final chunk
        // is answered with the finished item, whose name is checked.
        assertEquals(202, upload.uploadChunk(path, "bytes 0-1/3", RequestBody.create(type, byteArrayOf(1, 2))).blockingGet().code())
        assertEquals("new.mp4", upload.uploadChunk(path, "bytes 2-2/3", RequestBody.create(type, byteArrayOf(3))).blockingGet().body()!!.name)
        // The server then holds the three bytes joined in order.
        assertArrayEquals(byteArrayOf(1, 2, 3), server.byPath("/Films/new.mp4").data)
    }
}
