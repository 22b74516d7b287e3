/*
 * Runs the OneDrive screen against the test's CloudServer through the same flows as Drive. These
 * cover the media filter, folder opening and download, upload, new folder, rename, copy, cut and
 * paste, delete, and refusals. open builds the screen directly and returns once the root list is
 * non-empty. Checks find server items by path with byPath as well as by id, and use await because
 * the work finishes off the main thread. Where Drive's errors become fixed toasts, these tests
 * expect the server's own status text.
 */
package com.cloud.filecloudmanager.cloud

import android.os.Looper
import app.onedrive.graph.GraphClient
import app.viewmodel2.await
import cloudserver.CloudServer
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.connectWifi
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * OneDrive through its screen, against the local cloud server. Nothing in the app opens this
 * screen and the code has no OneDrive sign-in, so the test opens it itself.
 */
@RunWith(RobolectricTestRunner::class)
class OneDriveTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = CloudServer()

    @After
    fun stop() = server.stop()

    private fun open(): OneDriveActivity {
        connectWifi(app)
        // setup runs create, start and resume, which begins the first listing.
        val screen = Robolectric.buildActivity(OneDriveActivity::class.java).setup().get()
        await { shown(screen).takeIf { it.isNotEmpty() } }
        return screen
    }

    @Test
    fun listOpenDownloadAndSignOut() {
        val films = server.folder("root", "Films")
        server.put(films.id, "clip.mp4", "video/mp4", byteArrayOf(1, 2, 3))
        server.put("root", "song.mp3", "audio/mpeg", byteArrayOf(4))
        server.put("root", "notes.txt", "text/plain", byteArrayOf(5))
        val screen = open()
        // notes.txt is left out, so only the folder and the audio file show.
        assertEquals(listOf("Films", "song.mp3"), shown(screen))

        row(screen, "Films").performClick()
        await { shown(screen).takeIf { it == listOf("clip.mp4") } }
        // While this holds the server's lock the download cannot proceed, so the 0% notice is seen
        // first; here the row tap alone starts the download, with no confirm step.
        synchronized(server) {
            row(screen, "clip.mp4").performClick()
            await { notice("clip.mp4")?.takeIf { it == "Downloading 0%" } }
        }
        // Waits for all three bytes before the content is compared.
        await { downloaded("clip.mp4").takeIf { it.length() == 3L } }
        assertArrayEquals(byteArrayOf(1, 2, 3), downloaded("clip.mp4").readBytes())
        await { notice("clip.mp4").takeIf { it == "Downloaded" } }

        screen.onBackPressed()
        await { shown(screen).takeIf { it == listOf("Films", "song.mp3") } }

        // signing out closes the screen a moment later (there is no account to forget)
        shadowOf(screen).clickMenuItem(R.id.menu_logout)
        confirm()
        // The close comes after a delay, so the main looper is moved one second of app time
        // forward before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun uploadCreateRenamePasteAndDelete() {
        server.folder("root", "Films")
        val clip = server.put("root", "clip.mp4", "video/mp4", byteArrayOf(1, 2, 3))
        val screen = open()

        upload(screen, phoneFile("trip.mp4", byteArrayOf(7, 8)))
        // byPath gives null until the upload lands, so it is polled; paths start at the drive
        // root.
        await { server.byPath("/trip.mp4") }
        assertArrayEquals(byteArrayOf(7, 8), server.byPath("/trip.mp4").data)
        await { shown(screen).takeIf { "trip.mp4" in it } }

        shadowOf(screen).clickMenuItem(R.id.menu_add_folder)
        typeName("Shows")
        await { server.byPath("/Shows")?.takeIf { it.isFolder } }
        await { shown(screen).takeIf { "Shows" in it } }

        choose(screen, "clip.mp4", R.id.menu_rename)
        typeName("movie")
        // The kept item object is renamed in place on the server.
        await { clip.takeIf { it.name == "movie.mp4" } }
        await { shown(screen).takeIf { "movie.mp4" in it } }

        // copy into Films
        choose(screen, "movie.mp4", R.id.menu_copy)
        row(screen, "Films").performClick()
        await { shown(screen).takeIf { it.isEmpty() } }
        shadowOf(screen).clickMenuItem(R.id.menu_paste)
        await { server.byPath("/Films/movie.mp4") }
        await { shown(screen).takeIf { it == listOf("movie.mp4") } }
        screen.onBackPressed()
        await { shown(screen).takeIf { "Films" in it } }

        // cut into Shows
        choose(screen, "trip.mp4", R.id.menu_cut)
        row(screen, "Shows").performClick()
        await { shown(screen).takeIf { it.isEmpty() } }
        shadowOf(screen).clickMenuItem(R.id.menu_paste)
        await { server.byPath("/Shows/trip.mp4") }
        // The cut removed trip.mp4 from root.
        assertNull(server.byPath("/trip.mp4"))
        await { shown(screen).takeIf { it == listOf("trip.mp4") } }
        screen.onBackPressed()
        await { shown(screen).takeIf { "Films" in it } }

        choose(screen, "movie.mp4", R.id.menu_delete)
        confirm()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.delete_success) } }
        assertNull(server.byPath("/movie.mp4"))
        assertEquals(listOf("Films", "Shows"), shown(screen))
    }

    @Test
    fun refusedNameAndFileGone() {
        server.folder("root", "Films")
        val clip = server.put("root", "clip.mp4", "video/mp4", byteArrayOf(1))
        val screen = open()

        // a name already in the folder is refused on the phone
        shadowOf(screen).clickMenuItem(R.id.menu_add_folder)
        typeName("Films")
        // The duplicate is refused before any request, so the toast is read at once.
        assertEquals(app.getString(R.string.folder_exsit), ShadowToast.getTextOfLatestToast())

        // a name the server refuses: its answer is shown, the list stays
        shadowOf(screen).clickMenuItem(R.id.menu_add_folder)
        typeName("a:b")
        // The server's refusal reaches the user as its status text, which starts with Bad Request.
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Bad Request") } }
        assertEquals(listOf("Films", "clip.mp4"), shown(screen))
        // Neither the list nor the server gained an entry.
        assertEquals(listOf("Films", "clip.mp4"), server.children("root").map { it.name })

        // a file deleted elsewhere: the server's answer is shown
        GraphClient.create("https://graph.microsoft.com/v1.0/").deleteItem(clip.id).blockingGet()
        choose(screen, "clip.mp4", R.id.menu_delete)
        confirm()
        // The delete fails and the toast shows the server's Not Found answer.
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("Not Found") } }
    }
}
