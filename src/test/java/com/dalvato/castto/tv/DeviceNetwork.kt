/*
 * Installs Wi-Fi and mobile network infos on Robolectric's ConnectivityManager shadow and makes
 * the Wi-Fi one active.
 */
package com.dalvato.castto.tv

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

/**
 * Gives Robolectric's connectivity the networks a phone on Wi-Fi reports: Wi-Fi connected, mobile
 * data not. Robolectric's own defaults carry no type names ("WIFI", "MOBILE"), which the app reads.
 */
fun connectWifi(context: Context) {
    val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
    // Every network gets the CONNECTED detailed state; only the connected flag tells Wi-Fi from
    // mobile. newInstance takes no type name, so it is set through reflection.
    fun network(type: Int, name: String, connected: Boolean) =
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, connected)
            .also { ReflectionHelpers.setField(it, "mTypeName", name) }
    val wifi = network(ConnectivityManager.TYPE_WIFI, "WIFI", true)
    connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
    connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false))
    // Queries for the active network return the Wi-Fi entry.
    connectivity.setActiveNetworkInfo(wifi)
}
