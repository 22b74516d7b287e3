/*
 * Holds NSD registration listeners by key so a service can later be unregistered by that key.
 */
package app.nsd

import android.content.Context
import android.net.nsd.NsdManager
import app.context.AppContextHolder

object NsdRegistry {

    val registrations = HashMap<String, NsdManager.RegistrationListener>()

    fun unregister(registryKey: String) {
        // Unknown keys are a no-op.
        val listener = registrations[registryKey] ?: return
        val context = AppContextHolder.appContext()
        val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
        // IllegalArgumentException for a listener that is not registered is swallowed, and the
        // entry is removed either way.
        try {
            nsdManager.unregisterService(listener)
        } catch (e: IllegalArgumentException) {
            // Listener may already be unregistered.
        }
        registrations.remove(registryKey)
    }
}
