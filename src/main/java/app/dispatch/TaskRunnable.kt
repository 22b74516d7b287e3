/*
 * Runs one of several deferred actions on run(), picked by the kind code and applied to target
 * after a cast that matches that kind. Most kinds forward straight to a single call. Kind 4
 * prepares a native ad once and then loads it or reports an init failure, and kind 0 delivers a
 * finished result to the success or failure listeners registered on a ResultTask. Kinds without
 * their own case fall through to ScheduledTask.execute.
 */
package app.dispatch

import android.text.TextUtils
import ads.AdTask
import com.appsflyer.internal.AFa1cSDK
import com.appsflyer.internal.AFg1jSDK
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.utils.ErrorBuilder
import com.ironsource.mediationsdk.z_2
import com.unity3d.ads.IUnityAdsInitializationListener
import logging.Diagnostics
import sync.SyncManager
import tasks.ScheduledTask

class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> AFa1cSDK.b(target as AFa1cSDK)
            2 -> AFg1jSDK.a(target as AFg1jSDK)
            3 -> (target as SyncManager).update(false)
            4 -> { 
                val levelPlayNativeAd = target as LevelPlayNativeAd
                // compareAndSet lets only the first run on a given ad perform this setup; later
                // runs skip straight to the load below and reuse the stored ad unit and placement.
                if (levelPlayNativeAd.g.compareAndSet(false, true)) {
                    val adUnit = z_2.a().b()
                    levelPlayNativeAd.d = adUnit
                    if (adUnit != null) {
                        adUnit.a(levelPlayNativeAd)
                        val placementName = levelPlayNativeAd.a
                        val placements = z_2.a().f.c.a
                        // Falls back to the default placement when the named one is missing
                        val placement = if (placements == null) {
                            null
                        } else if (!TextUtils.isEmpty(placementName)) {
                            placements.a(placementName) ?: placements.b()
                        } else {
                            placements.b()
                        }
                        // With no placement collection at all, the Placement is built from null.
                        levelPlayNativeAd.b = Placement(placement)
                    }
                }
                
                val adUnit = levelPlayNativeAd.d
                // A null ad unit, whether setup found none now or on an earlier run, becomes an
                // onAdLoadFailed call if a callback is set; otherwise nothing happens.
                if (adUnit != null) {
                    adUnit.a(levelPlayNativeAd.b)
                } else {
                    val callback = levelPlayNativeAd.c
                    if (callback != null) {
                        callback.onAdLoadFailed(levelPlayNativeAd, ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad"))
                    }
                }
            }
            5 -> (target as IUnityAdsInitializationListener).onInitializationComplete()
            6 -> AdTask.start(target as AdTask)
            
            0 -> {
                val task = target as ResultTask
                val lottieResult = task.result
                // A null result skips both listener lists.
                if (lottieResult != null) {
                    val value = lottieResult.value
                    if (value != null) {
                        synchronized(task) {
                            // Listeners run on a copy taken while holding the task's lock, so a
                            // listener that adds or removes listeners changes the task's list
                            // rather than the one being iterated.
                            val listenersCopy = java.util.ArrayList(task.successListeners)
                            val iterator = listenersCopy.iterator()
                            while (iterator.hasNext()) iterator.next().onResult(value)
                        }
                    } else {
                        val exception = lottieResult.exception
                        synchronized(task) {
                            val failuresCopy = java.util.ArrayList(task.failureListeners)
                            // With no failure listener, the exception is passed to
                            // Diagnostics.warn instead of being dropped.
                            if (failuresCopy.isEmpty()) {
                                Diagnostics.warn("Lottie encountered an error but no failure listener was added:", exception)
                            } else {
                                val iterator = failuresCopy.iterator()
                                while (iterator.hasNext()) iterator.next().onResult(exception)
                            }
                        }
                    }
                }
            }
            
            else -> ScheduledTask.execute(target as ScheduledTask)
        }
    }
}
