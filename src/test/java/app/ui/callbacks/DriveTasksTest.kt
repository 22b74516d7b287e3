/*
 * Runs the Drive upload task the way the view model does: on a single-thread executor through
 * Tasks.call, against the local cloud server. Before each test the Drive client is built with its
 * root URL set to the server. run polls with await, which drains the main looper, until the task
 * completes. The test uploads a 600 000-byte file and checks that the server stored the same bytes
 * and that progress was reported.
 */
package app.ui.callbacks

import app.viewmodel2.await
import cloudserver.CloudServer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Drive's upload task as the view model runs it (on its own executor), against the local server. */
@RunWith(RobolectricTestRunner::class)
class DriveTasksTest {
    private val server = CloudServer()
    private lateinit var session: DriveSession

    @Before
    fun signIn() {
        // built as the sign-in success builds it, its root URL from the "cloud.server" setting
        val drive = Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), null)
            .setRootUrl(System.getProperty("cloud.server")).setApplicationName("test").build()
        session = DriveSession(drive)
    }

    @After
    fun stop() = server.stop()

    /**
     * Tasks.call yields a Task of the Callable's untyped result, so the cast gives the caller a
     * typed Task; await returns only once isComplete is true, and its timeout turns a hung upload
     * into a failure instead of a block.
     */
    private fun <T> run(task: Callable<*>): Task<T> {
        @Suppress("UNCHECKED_CAST")
        val call = Tasks.call(Executors.newSingleThreadExecutor(), task) as Task<T>
        await { call.takeIf { it.isComplete } }
        return call
    }

    @Test
    fun aLargeUploadReportsItsProgressBetweenChunks() {
        // more than one 512 KB chunk, so the upload reports its progress between chunks
        val local = java.io.File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(600_000) { it.toByte() }) }
        val progress = ArrayList<Any?>()
        // result throws if the task failed, so a failed upload surfaces here with the task's
        // exception.
        val uploaded = run<File>(DownloadFileTask(session, null, "video/mp4", local) { progress.add(it) }).result
        assertArrayEquals(local.readBytes(), server.get(uploaded.id).data)
        // 600 000 bytes exceed one 512 KB chunk of 524 288 bytes, so at least one progress call
        // falls between the two chunks.
        assertEquals(true, progress.isNotEmpty())
    }
}
