/*
 * Signs in to Dropbox by storing a token and user id and initialising the client, then runs the
 * sign-out task with the local cloud server already stopped, so the token revoke cannot succeed. A
 * failed revoke must leave both the client and the stored token in place. The @After step clears
 * the static client so the next test starts signed out.
 */
package app.callbacks2

import androidx.activity.DropboxClientFactory
import app.utils.PrefsUtil
import cloudserver.CloudServer
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Dropbox screen's sign-out (DownloadViewModel.logout's body) against the local server. */
@RunWith(RobolectricTestRunner::class)
class DropboxSignOutTest {
    private val server = CloudServer()

    @Before
    fun signIn() {
        PrefsUtil.prefs.edit().putString("dropbox token", "token").putString("dropbox user id", "u1").apply()
        DropboxClientFactory.init("token")
    }

    @After
    fun stop() {
        DropboxClientFactory.client = null
        server.stop()
    }

    @Test
    fun aFailedRevokeKeepsTheSession() {
        server.stop()
        Single.create(DropboxTaskFunctions(1)).subscribe()
        assertNotNull(DropboxClientFactory.client)
        assertEquals("token", PrefsUtil.prefs.getString("dropbox token", null))
    }
}
