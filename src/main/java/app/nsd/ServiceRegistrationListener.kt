/*
 * Withdraws an NSD registration that failed or came back under a different name, looking it up by
 * its NsdRegistry key.
 */
package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class ServiceRegistrationListener(
    private val serviceName: String,
    private val registryKey: String,
) : NsdManager.RegistrationListener {

    override fun onServiceRegistered(info: NsdServiceInfo) {
        // NSD may rename a service to settle a name conflict, and a renamed registration is
        // withdrawn.
        if (serviceName != info.serviceName) {
            NsdRegistry.unregister(registryKey)
        }
    }

    override fun onRegistrationFailed(info: NsdServiceInfo, errorCode: Int) {
        NsdRegistry.unregister(registryKey)
    }

    override fun onServiceUnregistered(info: NsdServiceInfo) = Unit

    override fun onUnregistrationFailed(info: NsdServiceInfo, errorCode: Int) = Unit
}
