/*
 * Helpers the screen tests share to drive the app under Robolectric. They start activities and
 * follow the ones the app starts, tap views, and set up Wi-Fi and the media store. They also
 * connect the TV through the app's CastViewModel and read what the screen shows. Each helper that
 * causes main-thread work idles the main looper before it returns, so callers can assert at once.
 * Results that idling alone does not settle are waited on with await.
 */
package com.dalvato.castto.tv

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Looper
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.media2.FakeMediaProvider
import app.viewmodel2.CastViewModel
import app.viewmodel2.await
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.capability.MediaControl.PlayStateStatus
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowWifiInfo

/** Starts the activity the intent names as the host would, and runs what it posted. */
fun start(intent: Intent): Activity {
    // The intent must name a component; its class is loaded by name, so intents the app built
    // itself can be started too.
    val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    // setup takes the activity through create, start and resume, as the host would.
    val activity = Robolectric.buildActivity(cls, intent).setup().get()
    // Work posted during setup runs now, so views are filled before the caller reads them.
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** The screen the app started last (its simple class name checked), started as the host would. */
fun nextScreen(expected: String): Activity {
    // nextStartedActivity consumes the intent, so each call sees the next one the app started;
    // when there is none it is null and the assertion fails.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    // For example ".screen.VideosActivity" becomes "VideosActivity".
    assertEquals(expected, intent?.component?.shortClassName?.substringAfterLast('.'))
    return start(intent)
}

/** Starts the activity as the host would, and runs what it posted. */
inline fun <reified T : Activity> start(): T = start(Intent(RuntimeEnvironment.getApplication(), T::class.java)) as T

/** Taps the view as a user can (only an enabled one) and runs what the tap posted. */
fun tap(view: View) {
    // performClick fires even on a disabled view, so this check stops tests from tapping what a
    // user could not.
    assertTrue("$view is disabled", view.isEnabled)
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun tap(screen: Activity, id: Int) = tap(screen.findViewById<View>(id))

/** The phone on Wi-Fi, its address this machine's loopback, so the TV's fetches of the app's file server stay here. */
fun loopbackWifi() {
    val app = RuntimeEnvironment.getApplication()
    connectWifi(app)
    val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getLoopbackAddress()) })
}

/** A phone with Wi-Fi off and no other network. */
fun wifiOff() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

/** What a browser on this machine gets for the URL: its status and body. */
fun get(url: String): Pair<Int, ByteArray> {
    val connection = URL(url).openConnection() as HttpURLConnection
    try {
        val code = connection.responseCode
        // Responses of 400 and above carry their body on errorStream; a missing stream gives an
        // empty array, so callers always get bytes.
        val body = (if (code < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes() }
        return code to (body ?: ByteArray(0))
    } finally {
        // In finally, so the connection is released even when reading fails.
        connection.disconnect()
    }
}

/** The app's events as app.core.AnalyticsClient got them, e.g. "App__Main_Image". */
fun events(): List<String> = ShadowLog.getLogsForTag("AnalyticsClient").map { it.msg.substringBefore(" type=") }

/**
 * Connects the stand-in TV as the device list does, the phone on loopback Wi-Fi. Gives the TV's service.
 */
fun connectTv(): DeviceService {
    // The TV fetches from the phone's file server, so loopback Wi-Fi must be set before
    // connecting.
    loopbackWifi()
    // Takes CastViewModel from the Koin global context rather than constructing one.
    val viewModel = GlobalContext.get().get<CastViewModel>()
    viewModel.discoverDevices()
    // Discovery is asynchronous, so this waits until the discovery manager lists a compatible
    // device, then takes the first.
    val tv = await { DiscoveryManager.getInstance().compatibleDevices.values.firstOrNull() }
    viewModel.connectToDevice(tv)
    // connectedState is null or false until the connection completes; takeIf keeps the block null
    // until it is true.
    await { viewModel.connectedState.value?.takeIf { it } }
    return tv.getCapability(DeviceService::class.java)
}

/** The play state the TV reports. */
fun playState(tv: DeviceService): PlayStateStatus {
    // The listener may answer after getPlayState returns, so the state is kept in a local and
    // awaited; onError leaves it null, so only a reported state ends the wait.
    var state: PlayStateStatus? = null
    tv.getPlayState(object : MediaControl.PlayStateListener {
        override fun onSuccess(s: PlayStateStatus?) { state = s }
        override fun onError(e: ServiceCommandError?) {}
    })
    return await { state }
}

/** The phone's MediaStore (FakeMediaProvider), with the app allowed to read and write media. */
fun phoneMedia() {
    // Registers FakeMediaProvider under the "media" authority, the one MediaStore URIs use, so app
    // queries and inserts reach it.
    Robolectric.setupContentProvider(FakeMediaProvider::class.java, "media")
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
        "android.permission.READ_MEDIA_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
}

/** Puts a file of the given size on disk and in the MediaStore table of uri, in the given album; values add or replace columns. */
fun addMedia(uri: Uri, album: String, name: String, size: Int, values: ContentValues = ContentValues()): File {
    val app = RuntimeEnvironment.getApplication()
    // Files go under the cache dir in a folder named after the album; the bytes run 0, 1, 2… and
    // wrap at 256, so size 1000 gives a 1000-byte file.
    val file = File(app.cacheDir, "$album/$name").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size) { it.toByte() }) }
    app.contentResolver.insert(uri, ContentValues().apply {
        // bucket_id is the album name's hash as text, so files with equal album names share a
        // bucket; date_added is in seconds, from lastModified's milliseconds.
        put("_data", file.path); put("_display_name", name); put("bucket_id", album.hashCode().toString())
        put("bucket_display_name", album); put("date_added", file.lastModified() / 1000); put("_size", size)
        put("duration", 60_000)
        // putAll comes last, so columns given by the caller overwrite these defaults.
        putAll(values)
    })
    return file
}

/** The row at index of a list, once the list has laid out what its adapter holds now. */
fun row(list: RecyclerView, index: Int): View {
    // 100 ms of main-looper time lets layout posted by the adapter run; a row that is not laid out
    // (off screen, or past the end) fails the !!.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return list.findViewHolderForAdapterPosition(index)!!.itemView
}

/** The texts of the TextViews and Buttons shown on screen, in the order the view tree holds them. */
fun texts(view: View): List<String> = when {
    // A view that is not shown, or has no visible area on screen, adds nothing, and neither do its
    // children.
    !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
    // Children are visited depth-first in index order, which keeps the tree's order.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    // Button extends TextView, so buttons are included; blank texts are skipped, and newlines
    // become spaces so a wrapped label compares as one string.
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().replace('\n', ' '))
    else -> emptyList()
}
