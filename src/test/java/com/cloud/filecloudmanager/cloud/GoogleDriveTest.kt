/*
 * Runs the Google Drive screen end to end under Robolectric. Each test first seeds the CloudServer
 * with folders and files, then signs in through Main's Drive entry. It then acts on the screen and
 * checks both what the list shows and what the server holds. signIn carries the flow across three
 * activities, building each one from the intent the previous one started, so its steps must run in
 * order. Listing, transfers and deletes finish off the main thread, so checks use await with a
 * block that gives null until the condition holds. After each test the server is stopped and
 * DriveSession.instance is cleared.
 */
package com.cloud.filecloudmanager.cloud

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import app.ui.callbacks.DriveSession
import app.viewmodel2.await
import cloudserver.CloudServer
import com.cloud.filecloudmanager.activity.AuthAccountActivity
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.connectWifi
import com.dalvato.castto.tv.screen.MainActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.SignInActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Google Drive from Main's cloud entry, on the sign-in stand-in, against the local cloud server. */
@RunWith(RobolectricTestRunner::class)
class GoogleDriveTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance per test, so each test gets its own empty server to seed.
     */
    private val server = CloudServer()

    @After
    fun stop() {
        server.stop()
        // The session is held in a shared field; clearing it keeps one test's sign-in from
        // reaching the next.
        DriveSession.instance = null
    }

    /** Main's Drive entry: the account screen asks Google (the stand-in's consent screen says yes). */
    private fun signIn(): GoogleDriverActivity {
        connectWifi(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.drive).performClick()
        // nextStartedActivity removes the intent from the queue, so the intent Main started on the
        // click can be read only once.
        val auth = Robolectric.buildActivity(AuthAccountActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The account screen asked for a result; the intent of that request is handed to
        // SignInActivity to produce the answer.
        val asked = shadowOf(auth).nextStartedActivityForResult
        val consent = Robolectric.buildActivity(SignInActivity::class.java, Intent(asked.intent)).setup().get()
        // The consent screen's result code and data are delivered back to the account screen, as
        // Android would on return.
        shadowOf(auth).receiveResult(asked.intent, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
        idle()
        // The Drive screen is the activity the account screen started once it had the sign-in
        // result.
        val screen = Robolectric.buildActivity(GoogleDriverActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Returns only after the first listing arrives, so every test starts from a loaded root.
        await { shown(screen).takeIf { it.isNotEmpty() } }
        return screen
    }

    @Test
    fun listOpenDownloadAndSignOut() {
        // Films holds the clip, and root holds one audio file and one text file, which lets the
        // filter be checked.
        val films = server.folder("root", "Films")
        server.put(films.id, "clip.mp4", "video/mp4", byteArrayOf(1, 2, 3))
        server.put("root", "song.mp3", "audio/mpeg", byteArrayOf(4))
        server.put("root", "notes.txt", "text/plain", byteArrayOf(5))
        val screen = signIn()
        // folders first, then media files; other files are left out
        assertEquals(listOf("Films", "song.mp3"), shown(screen))

        row(screen, "Films").performClick()
        // Opening a folder reloads the list; the wait ends when it shows exactly the folder's one
        // media file.
        await { shown(screen).takeIf { it == listOf("clip.mp4") } }
        // the folder's refresh spinner stops once it has loaded
        assertFalse(screen.binding.swipeRefresh.isRefreshing)
        row(screen, "clip.mp4").performClick()
        // the server holds the download back while the notification shows it starting
        synchronized(server) {
            // The download prompt is confirmed inside the lock, so the notice can only reach 0%
            // before any bytes move.
            confirm()
            await { notice("clip.mp4")?.takeIf { it == "Downloading 0%" } }
        }
        // After the lock is released, the wait is for all three bytes, so the content is compared
        // only once the file is complete.
        await { downloaded("clip.mp4").takeIf { it.length() == 3L } }
        assertArrayEquals(byteArrayOf(1, 2, 3), downloaded("clip.mp4").readBytes())
        await { notice("clip.mp4").takeIf { it == "Downloaded" } }

        screen.onBackPressed()
        await { shown(screen).takeIf { it == listOf("Films", "song.mp3") } }

        shadowOf(screen).clickMenuItem(R.id.menu_logout)
        confirm()
        assertNull(GoogleSignIn.getLastSignedInAccount(app))
        assertNull(DriveSession.instance)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun uploadCreateRenamePasteDeleteAndShare() {
        server.folder("root", "Films")
        // The server's item object reflects later renames and deletes, so it is kept and checked
        // by name and id further on.
        val clip = server.put("root", "clip.mp4", "video/mp4", byteArrayOf(1, 2, 3))
        val screen = signIn()

        upload(screen, phoneFile("trip.mp4", byteArrayOf(7, 8)))
        // The server is awaited before the list, because the list can only show the file once it
        // has landed.
        await { server.children("root").firstOrNull { it.name == "trip.mp4" } }
        await { shown(screen).takeIf { "trip.mp4" in it } }
        assertArrayEquals(byteArrayOf(7, 8), server.children("root").first { it.name == "trip.mp4" }.data)

        shadowOf(screen).clickMenuItem(R.id.menu_add_folder)
        typeName("Shows")
        await { server.children("root").firstOrNull { it.name == "Shows" && it.isFolder } }
        await { shown(screen).takeIf { "Shows" in it } }

        choose(screen, "clip.mp4", R.id.menu_rename)
        // Only the base name is typed and the extension is kept, so clip.mp4 becomes movie.mp4.
        typeName("movie")
        await { clip.takeIf { it.name == "movie.mp4" } }
        await { shown(screen).takeIf { "movie.mp4" in it } }

        // copy into Films (empty: the screen says so)
        choose(screen, "movie.mp4", R.id.menu_copy)
        row(screen, "Films").performClick()
        await { shown(screen).takeIf { it.isEmpty() } }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty_view).visibility)
        // Paste goes into the folder now open, Films.
        shadowOf(screen).clickMenuItem(R.id.menu_paste)
        val films = server.children("root").first { it.name == "Films" }
        await { server.children(films.id).firstOrNull { it.name == "movie.mp4" } }
        await { shown(screen).takeIf { it == listOf("movie.mp4") } }
        screen.onBackPressed()
        await { shown(screen).takeIf { "Films" in it } }

        // cut into Shows
        choose(screen, "trip.mp4", R.id.menu_cut)
        row(screen, "Shows").performClick()
        await { shown(screen).takeIf { it.isEmpty() } }
        shadowOf(screen).clickMenuItem(R.id.menu_paste)
        val shows = server.children("root").first { it.name == "Shows" }
        await { server.children(shows.id).firstOrNull { it.name == "trip.mp4" } }
        // Cut moves rather than copies, so root no longer has trip.mp4.
        assertEquals(null, server.children("root").firstOrNull { it.name == "trip.mp4" })
        await { shown(screen).takeIf { it == listOf("trip.mp4") } }
        screen.onBackPressed()
        await { shown(screen).takeIf { "Films" in it } }

        choose(screen, "movie.mp4", R.id.menu_share_link)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        await { clipboard.primaryClip?.getItemAt(0)?.text?.toString() }
        // The link on the clipboard carries the file's id, which ties it to movie.mp4.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains(clip.id))

        choose(screen, "movie.mp4", R.id.menu_delete)
        confirm()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.delete_success) } }
        assertNull(server.get(clip.id))
        // Root now holds only the two folders, because trip.mp4 was moved into Shows and movie.mp4
        // was deleted.
        assertEquals(listOf("Films", "Shows"), shown(screen))
        // a second delete at once, on the same connection: a folder, deleted and said so
        ShadowToast.reset()
        choose(screen, "Shows", R.id.menu_delete)
        confirm()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.delete_success) } }
        // Shows is deleted even though it holds trip.mp4.
        assertNull(server.get(shows.id))
        assertEquals(listOf("Films"), shown(screen))
    }

    @Test
    fun refusedNameAndFileGone() {
        server.folder("root", "Films")
        val clip = server.put("root", "clip.mp4", "video/mp4", byteArrayOf(1))
        val screen = signIn()

        // a name already in the folder is refused on the phone
        shadowOf(screen).clickMenuItem(R.id.menu_add_folder)
        typeName("Films")
        // The refusal happens before any request, so the toast is read at once without await, and
        // the server still has one Films.
        assertEquals(app.getString(R.string.folder_exsit), ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.children("root").count { it.name == "Films" })

        // a name the server refuses: the list shows what Drive holds
        shadowOf(screen).clickMenuItem(R.id.menu_add_folder)
        typeName("a/b")
        // Waits until the view model's loading flag is false, the sign that the create attempt has
        // ended.
        await { screen.googleDriveViewmodel.loading.value?.takeIf { !it } }
        assertEquals(listOf("Films", "clip.mp4"), shown(screen))

        // a file deleted elsewhere: the delete fails and says so
        DriveSession.instance!!.service.files().delete(clip.id).execute()
        choose(screen, "clip.mp4", R.id.menu_delete)
        confirm()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.delete_fails) } }
    }
}
