/*
 * Serves a 1000-byte file through RangeFileHandler on a local port and reads it with
 * HttpURLConnection. Each test starts a fresh handler over a file in cacheDir and stops it
 * afterwards. Range requests must return 206 with the exact bytes, a matching Content-Range and
 * Content-Length, and no chunked encoding. A range starting at or past the end must get 416. A
 * plain GET must get the whole file with 200 and announce range support.
 */
package app.webserver

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class RangeFileHandlerTest {
    /**
     * Byte i holds i truncated to a byte, so comparing against copyOfRange shows exactly which
     * offsets came back.
     */
    private val bytes = ByteArray(1000) { it.toByte() }
    private lateinit var handler: RangeFileHandler

    @Before
    fun startServer() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4")
        file.writeBytes(bytes)
        // start opens the listening socket, so listeningPort is ready for the requests.
        handler = RangeFileHandler(file.path).apply { start() }
    }

    @After
    fun stopServer() = handler.stop()

    /**
     * openConnection only prepares the request; it is sent on the first read of responseCode or a
     * header, so the Range header can still be set here.
     */
    private fun get(range: String?): HttpURLConnection =
        (URL("http://127.0.0.1:${handler.listeningPort}/clip.mp4").openConnection() as HttpURLConnection).apply {
            if (range != null) setRequestProperty("Range", range)
        }

    @Test
    fun rangeRequestsGetTheirBytesWith206() {
        get("bytes=100-199").run {
            assertEquals(206, responseCode)
            assertEquals("video/mp4", contentType)
            // bytes=100-199 is inclusive at both ends: 100 bytes, offsets 100 through 199, out of
            // 1000.
            assertEquals("bytes 100-199/1000", getHeaderField("Content-Range"))
            assertEquals("100", getHeaderField("Content-Length"))
            // No Transfer-Encoding means the body is sent with a fixed Content-Length instead of
            // chunks.
            assertNull(getHeaderField("Transfer-Encoding"))
            assertArrayEquals(bytes.copyOfRange(100, 200), inputStream.readBytes())
        }
        // A suffix range asks for the last bytes.
        get("bytes=-50").run {
            assertEquals(206, responseCode)
            // The last 50 of 1000 bytes are offsets 950 through 999; the next request's start of
            // 1000 is one past the last byte, so nothing satisfies it and 416 comes back.
            assertEquals("bytes 950-999/1000", getHeaderField("Content-Range"))
            assertArrayEquals(bytes.copyOfRange(950, 1000), inputStream.readBytes())
        }
        get("bytes=1000-").run { assertEquals(416, responseCode) }
    }

    @Test
    fun plainGetServesTheWholeFile() {
        get(null).run {
            assertEquals(200, responseCode)
            // Accept-Ranges set to bytes on a plain response tells a player it may follow up with
            // range requests.
            assertEquals("bytes", getHeaderField("Accept-Ranges"))
            assertEquals("1000", getHeaderField("Content-Length"))
            assertArrayEquals(bytes, inputStream.readBytes())
        }
    }
}
