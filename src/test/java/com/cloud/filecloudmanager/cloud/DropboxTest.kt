/*
 * Drives the Dropbox screens under Robolectric against an in-process CloudServer. Each test seeds
 * the server's folders and files, signs in through signIn(), then acts on the screen and waits on
 * server state, the shown list, toasts or prefs. Tests share the server, the app context and the
 * static client, auth helper and AuthActivity result, which stop() clears after every test so the
 * next sign-in starts fresh. Steps must run in order, since each action relies on the list the
 * previous await reached.
 */
package com.cloud.filecloudmanager.cloud

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.DropboxClientFactory
import app.auth.DropboxAuthHelper
import app.utils.PrefsUtil
import app.viewmodel2.await
import cloudserver.CloudServer
import com.cloud.filecloudmanager.activity.AuthAccountActivity
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.connectWifi
import com.dropbox.core.android.AuthActivity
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
 * Dropbox through the account screen's Dropbox sign-in (the SDK's AuthActivity; the test answers
 * as Dropbox's web page does, back on the app's db-app_key scheme), against the local cloud server.
 */
@RunWith(RobolectricTestRunner::class)
class DropboxTest {
    /**
     * The Robolectric application; its shadow queues started activities, which signIn takes one at
     * a time in launch order.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val server = CloudServer()

    @After
    fun stop() {
        // The static client, auth helper and auth result outlive a test, so they are reset here;
        // without it a later test could start already signed in.
        server.stop()
        DropboxClientFactory.client = null
        DropboxAuthHelper.authHelper = null
        AuthActivity.result = null
    }

    /** The account screen's Dropbox action (nothing in the app sends it yet; Main opens only Drive). */
    private fun signIn(): DropboxActivity {
        connectWifi(app)
        val account = Robolectric.buildActivity(AuthAccountActivity::class.java, Intent("dropbox")).setup()
        // The intent the account screen started is replayed into the SDK's AuthActivity, so
        // sign-in follows the path a real launch takes.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle()
        // the sign-in page the SDK opens in the browser; its state comes back with the token
        val web = shadowOf(app).nextStartedActivity
        val state = web.data!!.getQueryParameter("state")
        // The redirect's secret is "token", the value the first test then expects stored under
        // "dropbox token".
        auth.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("db-app_key://1/connect?oauth_token=oauth2:&oauth_token_secret=token&uid=u1&state=$state")))
        // The pause and resume come before reading the next started activity, which must be the
        // DropboxActivity intent built below.
        account.pause().resume()
        return Robolectric.buildActivity(DropboxActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun listOpenDownloadAndSignOut() {
        val films = server.folder("root", "Films")
        // Seeds three bytes in Films/clip.mp4 and one byte each in song.mp3 and notes.txt at the
        // root.
        server.put(films.id, "clip.mp4", "video/mp4", byteArrayOf(1, 2, 3))
        server.put("root", "song.mp3", "audio/mpeg", byteArrayOf(4))
        server.put("root", "notes.txt", "text/plain", byteArrayOf(5))
        val screen = signIn()
        assertEquals("token", PrefsUtil.prefs.getString("dropbox token", null))
        await { shown(screen).takeIf { it.isNotEmpty() } }
        // notes.txt is on the server but is expected to be left out of the list.
        assertEquals(listOf("Films", "song.mp3"), shown(screen))

        row(screen, "Films").performClick()
        await { shown(screen).takeIf { it == listOf("clip.mp4") } }
        row(screen, "clip.mp4").performClick()
        // The download is confirmed and its 0% notice awaited while this thread holds the server's
        // lock; the byte count and the Downloaded notice are awaited only after the lock is
        // released.
        synchronized(server) {
            confirm()
            await { notice("clip.mp4")?.takeIf { it == "Downloading 0%" } }
        }
        // Length 3 matches the three seeded bytes of clip.mp4.
        await { downloaded("clip.mp4").takeIf { it.length() == 3L } }
        assertArrayEquals(byteArrayOf(1, 2, 3), downloaded("clip.mp4").readBytes())
        await { notice("clip.mp4").takeIf { it == "Downloaded" } }

        screen.onBackPressed()
        await { shown(screen).takeIf { it == listOf("Films", "song.mp3") } }

        shadowOf(screen).clickMenuItem(R.id.menu_logout)
        idle()
        val question = screen.supportFragmentManager.findFragmentByTag("ConfirmDialog") as dialog.ConfirmDialog
        question.requireView().findViewById<View>(R.id.btn_yes).performClick()
        // Sign-out is expected to leave the token pref as an empty string, not remove it.
        await { PrefsUtil.prefs.getString("dropbox token", null)?.takeIf { it.isEmpty() } }
        assertNull(DropboxClientFactory.client)
        // One second of main-looper time passes before the screen is expected to be finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(screen.isFinishing)
        // The revoke's success, on a worker thread, ends the sign-out, which forgets the auth helper
        await { true.takeIf { DropboxAuthHelper.authHelper == null } }
    }

    @Test
    fun uploadCreateRenamePasteDeleteAndShare() {
        server.folder("root", "Films")
        // The returned entry is kept so the rename can be checked on it in place and its id used
        // in the share link.
        val clip = server.put("root", "clip.mp4", "video/mp4", byteArrayOf(1, 2, 3))
        val screen = signIn()
        await { shown(screen).takeIf { it.isNotEmpty() } }

        upload(screen, phoneFile("trip.mp4", byteArrayOf(7, 8)))
        await { server.byPath("/trip.mp4") }
        assertArrayEquals(byteArrayOf(7, 8), server.byPath("/trip.mp4").data)
        await { shown(screen).takeIf { "trip.mp4" in it } }

        shadowOf(screen).clickMenuItem(R.id.menu_add_folder)
        typeName("Shows")
        await { server.byPath("/Shows")?.takeIf { it.isFolder } }
        await { shown(screen).takeIf { "Shows" in it } }

        choose(screen, "clip.mp4", R.id.menu_rename)
        typeName("movie")
        await { clip.takeIf { it.name == "movie.mp4" } }
        await { shown(screen).takeIf { "movie.mp4" in it } }

        // copy into Films
        choose(screen, "movie.mp4", R.id.menu_copy)
        row(screen, "Films").performClick()
        // Films is empty on the server, so the list empties before anything is pasted.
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
        // A cut paste is a move: the file is expected at the new path and gone from the root.
        assertNull(server.byPath("/trip.mp4"))
        await { shown(screen).takeIf { it == listOf("trip.mp4") } }
        screen.onBackPressed()
        await { shown(screen).takeIf { "Films" in it } }

        choose(screen, "movie.mp4", R.id.menu_share_link)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        await { clipboard.primaryClip?.getItemAt(0)?.text?.toString() }
        // The link is the server URL, then "s/", the file's id and its current name, so renaming
        // changes the last part.
        assertEquals(server.url() + "s/" + clip.id + "/movie.mp4", clipboard.primaryClip!!.getItemAt(0).text)

        choose(screen, "movie.mp4", R.id.menu_delete)
        confirm()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.delete_success) } }
        assertNull(server.byPath("/movie.mp4"))
        // After the delete, the root keeps only the two folders.
        await { shown(screen).takeIf { it == listOf("Films", "Shows") } }
    }

    @Test
    fun refusedNameAndFileGone() {
        server.folder("root", "Films")
        server.put("root", "clip.mp4", "video/mp4", byteArrayOf(1))
        val screen = signIn()
        await { shown(screen).takeIf { it.isNotEmpty() } }

        // a name already in the folder is refused on the phone
        shadowOf(screen).clickMenuItem(R.id.menu_add_folder)
        typeName("Films")
        // The clash with an existing name is caught on the phone, so the toast is there at once,
        // with no await.
        assertEquals(app.getString(R.string.folder_exsit), ShadowToast.getTextOfLatestToast())

        // a name the server refuses: the list stays as it was
        shadowOf(screen).clickMenuItem(R.id.menu_add_folder)
        typeName("a:b")
        // Waits for loading to turn false before comparing, so the unchanged list is checked only
        // after the server's refusal.
        await { screen.viewModel.loading.value?.takeIf { !it } }
        assertEquals(listOf("Films", "clip.mp4"), shown(screen))
        assertEquals(listOf("Films", "clip.mp4"), server.children("root").map { it.name })

        // a file deleted elsewhere: the delete fails and says so
        DropboxClientFactory.getClient().files().deleteV2("/clip.mp4")
        choose(screen, "clip.mp4", R.id.menu_delete)
        confirm()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.delete_fails) } }
    }
}
