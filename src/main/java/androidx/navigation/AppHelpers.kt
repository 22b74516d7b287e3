/*
 * Gathers unrelated static helpers and the factory callbacks of three interfaces. The helpers
 * cover styleable attribute arrays, adapting a coroutine Deferred to a ResolvableFuture, grouping
 * discovered devices, creating a files subdirectory, persisting and syncing purchases, and
 * building a Koin module. The object keeps no mutable state of its own. persistPurchases reads and
 * changes PurchaseCache and PurchaseStore, and its steps depend on order: load the store, drop
 * consumed tokens, save the token set, sync recent purchases, then clear the cache.
 */
package androidx.navigation

import android.os.IBinder
import android.util.Log
import collections.TreeUtils
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.google.gson.internal.ObjectConstructor
import com.dalvato.castto.tv.R
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import model.DeviceGroup
import org.koin.core.module.Module
import auth.EmailLinkCredential
import sdk.AppContextProvider
import concurrent.Completer
import concurrent.ResolvableFuture
import appupdate.AppUpdateService
import appupdate.AppUpdateServiceProxy
import appupdate.GenericOAuthCredential
import appupdate.ResultSupplier
import appupdate.ServiceProvider
import kotlinx.coroutines.Deferred
import futures.CompleterTag
import futures.CompletionHandlerImpl
import billing.PurchaseCache
import billing.PurchaseStore
import sync.PurchaseSync

public object AppHelpers : ObjectConstructor<Any>, ServiceProvider, ResultSupplier {
    /**
     * Each array lists attribute ids in a fixed order, and styled values read with it are indexed
     * by that position, so reordering entries changes which index holds which attribute.
     */
    @JvmField
    public val actionAttrs: IntArray = intArrayOf(
        android.R.attr.name, R.attr.action, R.attr.data, R.attr.dataPattern,
        R.attr.targetPackage
    )
    @JvmField
    public val destinationAttrs: IntArray = intArrayOf(
        android.R.attr.id, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim,
        R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo, R.attr.popUpToInclusive
    )
    @JvmField
    public val argumentAttrs: IntArray =
        intArrayOf(android.R.attr.name, android.R.attr.defaultValue, R.attr.argType, R.attr.nullable)
    @JvmField
    public val deepLinkAttrs: IntArray = intArrayOf(android.R.attr.autoVerify, R.attr.uri)
    @JvmField
    public val navGraphAttrs: IntArray = intArrayOf(R.attr.graph)
    @JvmField
    public val mediaRouteButtonAttrs: IntArray = intArrayOf(
        android.R.attr.minWidth, android.R.attr.minHeight,
        R.attr.externalRouteEnabledDrawable, R.attr.externalRouteEnabledDrawableStatic, R.attr.mediaRouteButtonTint
    )
    @JvmField
    public val nameSrcAttrs: IntArray = intArrayOf(R.attr.name, R.attr.src)
    @JvmField
    public val progressBarAttrs: IntArray = intArrayOf(
        R.attr.spbStyle, R.attr.spb_background, R.attr.spb_color, R.attr.spb_colors,
        R.attr.spb_generate_background_with_colors, R.attr.spb_gradients, R.attr.spb_interpolator,
        R.attr.spb_mirror_mode, R.attr.spb_progressiveStart_activated, R.attr.spb_progressiveStart_speed,
        R.attr.spb_progressiveStop_speed, R.attr.spb_reversed, R.attr.spb_sections_count, R.attr.spb_speed,
        R.attr.spb_stroke_separator_length, R.attr.spb_stroke_width
    )

    /**
     * Links completer and future both ways before registering the completion handler. If
     * invokeOnCompletion throws, the exception is set on the future's delegate, so the caller gets
     * a failed future rather than a throw. The tag holds CompleterTag's class until registration
     * succeeds and then the label string.
     */
    @JvmStatic
    public fun asListenableFuture(deferred: Deferred<*>): ResolvableFuture<Any?> {
        val completer = Completer<Any?>()
        val future = ResolvableFuture<Any?>(completer)
        completer.future = future
        completer.tag = CompleterTag::class.java
        try {
            deferred.invokeOnCompletion(CompletionHandlerImpl(completer, deferred))
            completer.tag = "Deferred.asListenableFuture"
        } catch (e: Exception) {
            future.delegate.setException(e)
        }
        return future
    }

    // Groups the compatible devices by display name and returns the number of groups
    @JvmStatic
    public fun groupDevicesByName(): Int {
        Log.e("ConnectActivity", "getDevices: ")
        val list = ArrayList<ConnectableDevice>()
        list.clear()
        // The compatible devices are copied into a list so the loop indexes a fixed collection.
        val connectableDevices = DiscoveryManager.getInstance().getCompatibleDevices().values
        list.addAll(connectableDevices)
        val devices = ArrayList<DeviceGroup>()
        try {
            var i = 0
            while (i < list.size) {
                val connectedDevice = list.get(i)
                // Devices whose service id is DIAL, ignoring case, never join a group.
                if (connectedDevice.getServiceId()!!.equals("DIAL", true)) {
                    if (connectedDevice.getFriendlyName() != null && connectedDevice.getFriendlyName()
                            .contains("FireTV")
                    ) {
                        connectedDevice.getIpAddress()
                    }
                } else {
                    val name: String?
                    if (connectedDevice.getFriendlyName() != null) {
                        name = connectedDevice.getFriendlyName()
                    } else {
                        name = connectedDevice.getModelName()
                    }
                    val devices4 = ArrayList<ConnectableDevice>()
                    devices4.add(connectedDevice)
                    var create = true
                    // Matching ignores case, so devices named TV and tv share one group, which
                    // keeps the name of the first device.
                    if (devices.size != 0) {
                        val deviceName = name
                        var j = 0
                        while (j < devices.size) {
                            val deviceGroup = devices.get(j)
                            if (deviceName!!.equals(deviceGroup.name, true)) {
                                val deviceGroup2 = devices.get(j)
                                deviceGroup2.devices.add(connectedDevice)
                                create = false
                                break
                            }
                            j = j + 1
                        }
                    }
                    // create stays true only when no group matched, so a new group starts with a
                    // one-device list.
                    if (create) {
                        val device = DeviceGroup(name, devices4)
                        devices.add(device)
                    }
                }
                i = i + 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e("ConnectActivity", "getDevices: " + devices.size)
        if (!devices.isEmpty()) {
            val deviceGroup = devices.get(0)
            Log.e("ConnectActivity", "onCreate: " + deviceGroup.name)
        }
        // For example, non-DIAL devices named A, a and B give two groups, so this returns 2.
        return devices.size
    }

    @JvmStatic
    public fun getFacebookMlDir(): File? {
        // Returns the facebook_ml subdirectory of the app files directory and creates it if
        // missing. The result is null only when the directory did not exist and mkdirs failed.
        val esAppsOptimizedDir = AppContextProvider.get().getFilesDir()
        var mkdirs = true
        val create = File(esAppsOptimizedDir, "facebook_ml/")
        if (!create.exists()) {
            val esAppsOptimizedDir3 = create.mkdirs()
            if (!esAppsOptimizedDir3) {
                mkdirs = false
            }
        }
        return if (mkdirs) create else null
    }

    /**
     * Makes three passes over PurchaseCache.purchaseDetailsMap. The first removes purchases whose
     * token was consumed and records the rest, and the token set is saved. The next two sync
     * purchases from the last day that have SKU details. The cache is emptied at the end.
     */
    @JvmStatic
    public fun persistPurchases() {
        val newPurchases = PurchaseCache.purchaseDetailsMap
        val skuDetails = PurchaseCache.skuDetailsMap
        PurchaseStore.load()
        val timestamp = System.currentTimeMillis() / 1000
        val keyIterator = TreeUtils.asMap(newPurchases).entries.iterator()
        while ((keyIterator.hasNext())) {
            // Entries are cast to String keys and JSONObject values, and a JSON error skips only
            // that entry.
            val tokenEntry = keyIterator.next() as Map.Entry<String, JSONObject>
            val key = tokenEntry.key
            val value = tokenEntry.value
            try {
                if (value.has("purchaseToken")) {
                    val session = value.getString("purchaseToken")
                    if (PurchaseStore.consumedTokens.containsKey(session)) {
                        newPurchases.remove(key)
                        continue
                    }
                    // Each token is stored with the time in seconds, so token abc at 5000 s
                    // becomes abc;5000.
                    PurchaseStore.purchaseTokens
                        .add("" + session + ";" + timestamp)
                }
            } catch (e: Exception) {
            }
        }
        // The whole purchaseTokens set replaces the stored value under this key, and apply writes
        // it asynchronously.
        PurchaseStore.sharedPreferences.edit().putStringSet(
            "PURCHASE_DETAILS_SET",
            PurchaseStore.purchaseTokens
        ).apply()
        // A HashMap copy gives the second pass a fixed set of entries.
        val pushReceivers = HashMap<String, JSONObject>(newPurchases)
        val timestamp2 = System.currentTimeMillis() / 1000
        val purchaseTokens = LinkedHashMap<String, String>()
        val receiversMap = pushReceivers.entries.iterator()
        while ((receiversMap.hasNext())) {
            val entry = receiversMap.next()
            val key = entry.key
            val value = skuDetails.get(key)
            val value2 = entry.value
            if ((value2 != null && value2.has("purchaseTime"))) {
                try {
                    // purchaseTime is in milliseconds and is divided to seconds to match
                    // timestamp2; a purchase 90000 s old exceeds 86400 and is skipped.
                    val purchaseTime = value2.getLong("purchaseTime") / 1000
                    val timeDiff = timestamp2 - purchaseTime
                    // Purchases older than one day are not sent
                    if (timeDiff > 86400) {
                        continue
                    }
                    // Purchases without SKU details are skipped. Pairs are keyed by the purchase
                    // JSON text, so identical purchase strings collapse into one entry.
                    if (value != null) {
                        val purchaseJson = value2.toString()
                        val skuJson = value.toString()
                        purchaseTokens.put(purchaseJson, skuJson)
                    }
                } catch (e: Exception) {
                }
            }
        }
        val payloadPairsItr = purchaseTokens.entries.iterator()
        while ((payloadPairsItr.hasNext())) {
            val e2 = payloadPairsItr.next()
            val purchaseData = e2.key
            val skuData = e2.value
            if ((purchaseData != null && skuData != null)) {
                // Each remaining purchase and SKU pair is synced with false as the third argument.
                PurchaseSync.sync(purchaseData, skuData, false)
            }
        }
        // The cache is cleared only after syncing, and this includes entries skipped for age or
        // missing SKU details.
        PurchaseCache.purchaseDetailsMap.clear()
    }

    @JvmStatic
    public fun createModule(moduleDeclaration: Function1<Module, Unit>): Module {
        // Builds a Module with a false flag and runs the declaration on it before returning it.
        val module = Module(false)
        moduleDeclaration.invoke(module)
        return module
    }

    /**
     * Each call returns a new, empty ConcurrentHashMap.
     */
    override fun construct(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    override fun fromBinder(binder: IBinder?): Any? {
        val asInterface: AppUpdateService?
        val version = GenericOAuthCredential.version
        // A null binder gives null. Otherwise the local AppUpdateService is used when the binder
        // is a local object, and a remote binder is wrapped in AppUpdateServiceProxy.
        if (binder == null) {
            asInterface = null
        } else {
            val queryLocalInterface =
                binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService")
            asInterface = if (queryLocalInterface is AppUpdateService) {
                queryLocalInterface as AppUpdateService
            } else {
                AppUpdateServiceProxy(binder)
            }
        }
        return asInterface
    }

    /**
     * Each call returns a new EmailLinkCredential.
     */
    override fun create(): Any {
        return EmailLinkCredential()
    }

}
