package app.ui.callbacks

import app.viewmodel2.await
import cloudserver.CloudServer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.googleapis.json.GoogleJsonResponseException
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

/** Drive's jobs as the view model runs them: each task on its own executor, against the local server. */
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

    private fun <T> run(task: Callable<*>): Task<T> {
        @Suppress("UNCHECKED_CAST")
        val call = Tasks.call(Executors.newSingleThreadExecutor(), task) as Task<T>
        await { call.takeIf { it.isComplete } }
        return call
    }

    @Test
    fun uploadRenameCopyAndDownload() {
        // more than one 512 KB chunk, so the upload reports its progress between chunks
        val local = java.io.File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(600_000) { it.toByte() }) }
        val progress = ArrayList<Any?>()
        val uploaded = run<File>(DownloadFileTask(session, null, "video/mp4", local) { progress.add(it) }).result
        assertEquals(local.name, server.get(uploaded.id).name)
        assertEquals(true, progress.isNotEmpty())

        val folder = run<File>(CreateFolderTask(session, null, "Films")).result
        assertEquals(CloudServer.FOLDER, server.get(folder.id).mimeType)

        run<File>(FileRequestTask(session, "clip.mp4", uploaded)).result
        run<Any>(CreateFileTask(session, folder.id, uploaded.id, "copy.mp4")).result
        assertEquals(listOf("copy.mp4"), server.children(folder.id).map { it.name })

        val target = java.io.File.createTempFile("down", ".mp4")
        run<Any>(ExportFileTask(session, target, uploaded.setName("clip.mp4"), null)).result
        assertArrayEquals(local.readBytes(), target.readBytes())

        // delete (DriveViewModel.delete runs DriveTaskRunner mode 0)
        run<Any>(DriveTaskRunner(0, session, uploaded.id)).result
        assertEquals(null, server.get(uploaded.id))
    }

    @Test
    fun refusedNameAndMissingFileFail() {
        val refused = run<File>(CreateFolderTask(session, null, "a/b"))
        assertEquals(400, (refused.exception as GoogleJsonResponseException).statusCode)
        val missing = run<File>(FileRequestTask(session, "x", File().setId("gone")))
        assertEquals(404, (missing.exception as GoogleJsonResponseException).statusCode)
        val notThere = run<Any>(DriveTaskRunner(0, session, "gone"))
        assertEquals(404, (notThere.exception as GoogleJsonResponseException).statusCode)
    }
}
