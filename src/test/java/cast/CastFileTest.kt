/*
 * Casts a file to the discovered TV through the phone's local media server. Before each test the
 * Wi-Fi address is set to loopback and a single device is discovered and connected. cast starts
 * the server for a path through MediaDownloader. Once the server reports its address, cast plays
 * the address with the path appended and turns the success or failure callback into a Boolean. A
 * served file must play and report Playing, closing must stop the server, and a missing file must
 * fail on the TV.
 */
package cast

import app.viewmodel2.CastViewModel
import app.viewmodel2.await
import com.connectsdk.core.MediaInfo
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.capability.MediaControl.PlayStateStatus
import ni.ConnectCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import android.content.Context
import android.net.wifi.WifiManager
import java.net.InetAddress
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CastFileTest {
    private val app = RuntimeEnvironment.getApplication()
    private val viewModel = GlobalContext.get().get<CastViewModel>()

    @Before
    fun connectTv() {
        // The phone's Wi-Fi address is this machine's loopback, so the TV's fetch stays here
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getLoopbackAddress()) })
        viewModel.discoverDevices()
        // Connects only once exactly one compatible device is known, then waits for connectedState
        // to turn true.
        viewModel.connectToDevice(await { DiscoveryManager.getInstance().compatibleDevices.values.singleOrNull() })
        await { viewModel.connectedState.value?.takeIf { it } }
    }

    // Serves the file and plays it as the play screens' server listeners do; gives whether the TV
    // played it.
    private fun cast(path: String): Boolean {
        // Stays null until one of playMedia's callbacks fires; await returns it, so cast waits for
        // the TV's answer.
        var played: Boolean? = null
        MediaDownloader.setFileToCast(app, path, object : ConnectCallback {
            // onServerNotStarted and onServerError leave played null, so a server that never
            // starts ends in await's timeout.
            override fun onServerNotStarted() {}
            override fun onServerError(s: String?) {}
            override fun onServerStarted(ip: String) {
                // The media URL is ip with the file's absolute path appended as is.
                viewModel.playMedia(MediaInfo.Builder(ip + path, "video/mp4").build(), { played = true }, { played = false })
            }
        })
        return await { played }
    }

    @Test
    fun tvPlaysAFileFromTheLocalServerUntilClosed() {
        val file = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(100_000)) }
        assertTrue(cast(file.path))
        // Unknown is skipped as not yet reported, so await waits for the TV's first real state.
        assertEquals(PlayStateStatus.Playing, await { viewModel.playState.value?.takeIf { it != PlayStateStatus.Unknown } })

        // The handler is captured before closing so that its isAlive can be checked afterwards.
        val server = viewModel.resourceHandler!!
        var closed = false
        viewModel.closeMedia { closed = true }
        await { closed.takeIf { it } }
        assertFalse(server.isAlive)
    }

    @Test
    fun fileTheServerCannotReadFailsOnTheTv() {
        // Nothing is written at gone.mp4; cast giving false means the failure callback fired.
        assertFalse(cast(File(app.cacheDir, "gone.mp4").path))
    }
}
