package androidx.activity

import cloudserver.CloudServer
import com.dropbox.core.v2.files.CreateFolderErrorException
import com.dropbox.core.v2.files.DeleteErrorException
import com.dropbox.core.v2.files.WriteMode
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.ByteArrayOutputStream

/** The Dropbox screen's calls, through the client the factory builds, against the local server. */
class DropboxClientTest {
    private val server = CloudServer()

    @After
    fun stop() {
        DropboxClientFactory.client = null
        server.stop()
    }

    @Test
    fun listDownloadUploadCreateRenameDelete() {
        server.put("root", "clip.mp4", "video/mp4", byteArrayOf(1, 2, 3))
        DropboxClientFactory.init("token")
        val files = DropboxClientFactory.getClient().files()
        assertEquals(listOf("clip.mp4"), files.listFolder("").entries.map { it.name })
        val out = ByteArrayOutputStream()
        files.download("/clip.mp4").download(out)
        assertArrayEquals(byteArrayOf(1, 2, 3), out.toByteArray())

        files.createFolderV2("/Films")
        files.uploadBuilder("/Films/new.mp4").withMode(WriteMode.OVERWRITE).uploadAndFinish(byteArrayOf(4).inputStream())
        files.moveV2("/clip.mp4", "/Films/old.mp4")
        files.deleteV2("/Films/new.mp4")
        assertEquals(listOf("old.mp4"), files.listFolder("/Films").entries.map { it.name })
        assertNull(server.byPath("/clip.mp4"))
    }

    @Test
    fun takenNameAndMissingFileAreRefused() {
        server.folder("root", "Films")
        DropboxClientFactory.init("token")
        val files = DropboxClientFactory.getClient().files()
        val taken = runCatching { files.createFolderV2("/Films") }.exceptionOrNull() as CreateFolderErrorException
        assertEquals(true, taken.errorValue.pathValue.isConflict)
        val missing = runCatching { files.deleteV2("/gone.mp4") }.exceptionOrNull() as DeleteErrorException
        assertEquals(true, missing.errorValue.pathLookupValue.isNotFound)
    }
}
