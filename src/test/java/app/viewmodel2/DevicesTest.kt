/*
 * Follows a device from discovery to connection on the shared CastViewModel. Discovery must find
 * exactly one compatible device. Adding it must publish it in devices. Connecting must set
 * connectedState, connectedDevice and a volume control.
 */
package app.viewmodel2

import com.connectsdk.discovery.DiscoveryManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    private val viewModel = GlobalContext.get().get<CastViewModel>()

    @Test
    fun discoveredDeviceIsListedAndConnected() {
        viewModel.discoverDevices()
        // singleOrNull stays null while no device or more than one is known, so await waits for
        // exactly one.
        val tv = await { DiscoveryManager.getInstance().compatibleDevices.values.singleOrNull() }
        // As MainActivity's discovery listener does
        viewModel.addDevice(tv)
        assertEquals(listOf(tv), await { viewModel.devices.value?.takeIf { it.isNotEmpty() } })

        viewModel.connectToDevice(tv)
        // takeIf keeps await polling until connectedState is true, not merely set.
        await { viewModel.connectedState.value?.takeIf { it } }
        assertSame(tv, viewModel.connectedDevice)
        assertNotNull(viewModel.volumeControl())
    }
}
