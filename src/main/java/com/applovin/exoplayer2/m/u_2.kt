/*
 * Runnable that picks one of several jobs by the integer code `c`, treating `d` and `e` as that
 * job's two arguments. Code 2 runs a computation and settles a TaskCompletionSource with its value
 * or its exception. Any code other than 0, 1 or 2 falls through to the reporter branch.
 */
package com.applovin.exoplayer2.m

import android.os.Bundle
import appcontext.AppContextProvider
import com.google.android.gms.tasks.TaskCompletionSource
import reporting.Reporter
import work.Computation

class u_2(@JvmField val c: Int, @JvmField val d: Any?, @JvmField val e: Any?) : Runnable {

    override fun run() {
        when (c) {
            0 -> n_2.a_2.e(d as n_2.a_2, e as com.applovin.exoplayer2.c.e_2)
            1 -> {
                val eventName = d as String
                val parameters = e as Bundle
                val context = AppContextProvider.applicationContext()
                // The event name and bundle are logged against the application context, not an
                // activity.
                com.facebook.appevents.o_2(context, null).a(parameters, eventName)
            }
            2 -> {
                val computation = d as Computation
                val taskCompletionSource = e as TaskCompletionSource<Any?>
                try {
                    // Only Exception is caught, so an Error from compute propagates and leaves the
                    // task unsettled. setResult and setException throw if the source was already
                    // completed elsewhere.
                    taskCompletionSource.setResult(computation.compute())
                } catch (exception: Exception) {
                    taskCompletionSource.setException(exception)
                }
            }
            else -> Reporter.report(d as Reporter, e as String)
        }
    }
}
