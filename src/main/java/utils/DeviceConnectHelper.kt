/*
 * Starts device discovery on the CastViewModel held by Koin; Koin must be started before the first
 * call.
 */
package utils

import android.content.Context
import app.viewmodel2.CastViewModel
import org.koin.core.context.GlobalContext

/**
 * Called before the device dialog opens: discovery is started again, so the dialog lists the TVs
 * found now rather than an older list.
 */
object DeviceConnectHelper {

    @JvmStatic
    fun prepare(context: Context) {
        GlobalContext.get().get<CastViewModel>().discoverDevices()
    }
}
