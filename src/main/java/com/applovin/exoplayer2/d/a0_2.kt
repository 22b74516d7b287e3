/*
 * Runs one of four fixed two-argument actions, chosen by type, on whatever thread executes it;
 * first and second are cast to the types the chosen branch expects, so a mismatched pair fails at
 * the cast.
 */
package com.applovin.exoplayer2.d

import cj.w0_2

import com.vungle.ads.b_2
import com.vungle.ads.`b_2$b`

import java.util.ArrayList

class a0_2(
    @JvmField val type: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) : Runnable {
    
    override fun run() {
        when (type) {
            0 -> g_2.a_2.f(first as g_2.a_2, second as g_2)
            1 -> com.applovin.exoplayer2.m.n_2.a_2.a(first as com.applovin.exoplayer2.m.n_2.a_2, second as Exception)
            2 -> {
                val accessTokenAppIdPair = first as com.facebook.appevents.a_2
                val appEventCollection = second as com.facebook.appevents.v_2
                // Reading the store, adding the events and handing it back to f_2.b all happen
                // under one class-wide lock, so the read and the write-back stay paired.
                synchronized(com.facebook.appevents.k::class.java) {
                    val store = com.facebook.appevents.f_2.a()
                    // Take the pending events and leave an empty list behind
                    val events = synchronized(appEventCollection) {
                        val pending = appEventCollection.c
                        appEventCollection.c = ArrayList()
                        pending
                    }
                    store.a(accessTokenAppIdPair, events)
                    com.facebook.appevents.f_2.b(store)
                }
            }
            else -> `b_2$b`.b(first as b_2, second as w0_2)
        }
    }
}
