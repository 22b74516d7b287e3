/*
 * Holds a single Int, c, used only by fromBundle to pick a factory. e, when called with true,
 * turns EventRules on and replaces its event name set with the names listed in the app's settings,
 * or with the default set when the list is missing or empty. accept receives a Throwable and does
 * nothing with it. invoke forwards to a_2.i0.
 */
package com.applovin.exoplayer2.actions

import android.os.Bundle
import com.applovin.exoplayer2.aj_2
import com.applovin.exoplayer2.l.m_2
import com.facebook.internal.l_2
import com.facebook.internal.p_2
import io.reactivex.functions.Consumer
import eventrules.EventRules
import sdkcore.SdkSettings
import com.applovin.exoplayer2.a.a_2
import com.applovin.exoplayer2.a.b_2

class o_2(
    @JvmField val c: Int
) : com.applovin.exoplayer2.l.p_2.b_2<Any?>, com.applovin.exoplayer2.g_2.a_2,
    Consumer<Any?>, l_2.a_2 {

    /**
     * With z false nothing changes; with z true but no settings found, enabled is still set while
     * events keeps its previous value.
     */
    override fun e(z: Boolean) {
        if (z) {
            EventRules.enabled = true
            val appId = SdkSettings.getApplicationId()
            val settings = p_2.f(appId, false)
            if (settings != null) {
                val names = settings.n
                val set: HashSet<String>?
                if (names != null && names.length() != 0) {
                    set = HashSet()
                    val length = names.length()
                    for (i in 0 until length) {
                        set.add(names.getString(i))
                    }
                } else {
                    set = null
                }
                // Falls back to the default set when the settings list none.
                EventRules.events = set ?: (EventRules.defaultEvents.value as HashSet<String>)
            }
        }
    }

    override fun accept(o: Any?) {
        val error = o as Throwable?
    }

    override fun fromBundle(bundle: Bundle?): com.applovin.exoplayer2.g_2 {
        return when (c) {
            // c equal to 1 uses aj_2.c; every other value, including 0 and negatives, uses
            // h.a.a_2.b.
            1 -> aj_2.c(bundle)
            else -> com.applovin.exoplayer2.h.a.a_2.b(bundle)
        }
    }

    override fun invoke(o: Any?, m: m_2?) {
        a_2.i0(o as b_2?, m)
    }
}
