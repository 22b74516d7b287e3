/*
 * Runs one of five two-argument actions, chosen by type. One branch checks which optional library
 * classes can be loaded, saves the result as a bitmask in shared preferences, and logs an event
 * when it changes. Another restarts a repeating timer on the manager. A third applies the holder's
 * thread priority and policy before running a task. The remaining two hand their arguments to
 * other methods.
 */
package com.applovin.exoplayer2.d

import android.os.StrictMode

class d0_2(
    @JvmField val type: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) : Runnable {
    
    override fun run() {
        when (type) {
            0 -> g_2.a_2.d(first as g_2.a_2, second as g_2)
            1 -> {
                val context = first as android.content.Context
                val logger = second as com.facebook.appevents.o_2
                // Records which SDK kits are present and logs when that set changes
                val parameters = android.os.Bundle()
                var kitsBitmask = 0
                val kitClasses = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val kitParameters = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                
                // Bit i of kitsBitmask and kitParameters[i] both stand for kitClasses[i], so the
                // two arrays must keep the same order and length. If only the first and third
                // classes load, the mask is 1 or 4, which is 5.
                for (i in kitClasses.indices) {
                    val klass = kitClasses[i]
                    val kitParameter = kitParameters[i]
                    try {
                        Class.forName(klass)
                        parameters.putInt(kitParameter, 1)
                        kitsBitmask = kitsBitmask or (1 shl i)
                    } catch (e: ClassNotFoundException) {
                        continue
                    }
                }
                
                val sharedPrefs = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    android.content.Context.MODE_PRIVATE
                )
                // The stored mask defaults to 0, so a first run that finds no kits matches it and
                // nothing is stored or logged.
                val previousBitmask = sharedPrefs.getInt("kitsBitmask", 0)
                if (previousBitmask != kitsBitmask) {
                    sharedPrefs.edit().putInt("kitsBitmask", kitsBitmask).apply()
                    logger.c("fb_sdk_initialize", parameters)
                }
            }
            2 -> {
                val manager = first as v8.f_2
                val task = second as java.util.TimerTask
                try {
                    // The earlier timer is cancelled first so only one copy of the task keeps
                    // firing. Clearing d makes the next digest check in e0 fail to match, so the
                    // first tree after a restart is sent even if it is unchanged.
                    if (manager.c != null) {
                        manager.c!!.cancel()
                    }
                    manager.d = null
                    val job = java.util.Timer()
                    // The task runs at once and then every 1000 ms at a fixed rate.
                    job.scheduleAtFixedRate(task, 0, 1000)
                    manager.c = job
                } catch (e: Exception) {
                    android.util.Log.e(v8.f_2.e, "Error scheduling indexing job", e)
                }
            }
            3 -> (first as com.facebook.internal.p_2.b_2).onSuccess()
            else -> {
                val holder = first as le.a_2
                val task = second as Runnable
                // Priority and the optional policy are set on the calling thread before task runs
                // and are not restored afterwards.
                android.os.Process.setThreadPriority(holder.e)
                holder.f?.let { StrictMode.setThreadPolicy(it) }
                task.run()
            }
        }
    }
}
