/*
 * One object implementing several single-method interfaces, most of them by forwarding to a static
 * helper. This lets it serve as a JSON element parser, a Bundle reader, a five-int predicate, a
 * Firestore component factory and a registrar processor. Its e(Boolean) callback rebuilds
 * EventFilter's deprecated-event data from the app settings JSON. The companion adds string
 * shortcuts and tables that turn int codes into names.
 */
package androidx.activity

import android.os.Bundle
import android.os.RemoteException
import android.util.JsonReader

import com.applovin.exoplayer2.ba_2
import com.facebook.internal.f0_2
import com.facebook.internal.l_2
import com.facebook.internal.p_2
import com.google.android.gms.internal.ads.zzcbn
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.firestore.FirestoreRegistrar
import com.mbridge.msdk.foundation.tools.aa_2

import analytics2.EventFilter

import enums.EnumValues

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrarProcessor

import reports.ReportJsonParser

import sdkcore.SdkSettings

import org.json.JSONObject

class q_2: com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.g.e.g_2.a_2, l_2.a_2, ComponentFactory<Any?>, ReportJsonParser.ElementParser, ComponentRegistrarProcessor {
    override fun parse(reader: JsonReader): Any? = ReportJsonParser.parseEntry(reader)
    override fun fromBundle(bundle: Bundle): com.applovin.exoplayer2.g_2 =  ba_2.c_2.b(bundle)
    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean = com.applovin.exoplayer2.g.e.g_2.c(first,second,third,fourth,fifth)
    override fun create(value: ComponentContainer): Any? = FirestoreRegistrar.a(value)
    /**
     * Passes the registrar's components through unchanged, with no filtering.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<com.google.firebase.components.Component<*>> { return registrar.components }
    /**
     * A false argument does nothing. A true argument sets filterEnabled before taking the lock, so
     * the flag stays true even if the settings cannot be read.
     */
    override fun e(z: Boolean) { if (z) { EventFilter
            .filterEnabled = true; synchronized(EventFilter) {
                try { val manager = p_2.a; val appSettings = p_2.f(SdkSettings.getAppId(), false)
                    if (appSettings != null) { val m = appSettings.m
                            // A null or empty settings string leaves both EventFilter lists as
                            // they were.
                            if (m != null && m.isNotEmpty()) {
                            val json = JSONObject(m)
                            // Only events is cleared here; blockedEventNames keeps names added by
                            // earlier calls.
                            EventFilter.events.clear(); val iterator = json.keys(); while (iterator.hasNext()) { val s = iterator.next(); val jsonObject = json.getJSONObject(s)
                                // Each key is an event name. If is_deprecated_event is true, the
                                // name goes into blockedEventNames; otherwise a DeprecatedEvent is
                                // added, holding the deprecated_param array converted by f0_2.f,
                                // or an empty list. If a value is not an object, getJSONObject
                                // throws, and the catch below ends the loop with events only
                                // partly refilled.
                                if (jsonObject != null) { if (jsonObject.optBoolean("is_deprecated_event")) { EventFilter
                                            .blockedEventNames.add(s); } else { val array = jsonObject.optJSONArray("deprecated_param"); val deprecatedEvent = EventFilter.DeprecatedEvent(s, ArrayList()); if (array != null) { val list = f0_2.f(array); deprecatedEvent.deprecatedParams = list }; EventFilter.events.add(deprecatedEvent); }
                                } } } } } catch (e: java.lang.Exception) { } } } }

    companion object {
        @JvmStatic
        fun _values(): IntArray = EnumValues.ordinals(12)

        @JvmStatic
        fun d(message: String, cause: Throwable): RemoteException {
            zzcbn.zzh(message,cause)
            return RemoteException()
        }

        @JvmStatic
        fun f(first: String, second: Int, third: String, fourth: Int): String { return first + second + third + fourth; }

        @JvmStatic
        fun h(capacity: Int, text: String): StringBuilder { return StringBuilder(capacity).append(text) }

        @JvmStatic
        fun i(first: String, second: String): StringBuilder {  return StringBuilder().append(first).append(second); }

        /**
         * Appends first to builder, then all of builder's text to builder1, and returns a new
         * builder holding second. For example, builder "x", first "y" and builder1 "z" leave
         * builder1 as "zxy".
         */
        @JvmStatic
        fun j(builder: StringBuilder, first: String, builder1: StringBuilder, second: String): StringBuilder { builder.append(first); builder1.append(builder.toString()); return StringBuilder().append(second) }

        /**
         * Passes message as the first argument and key followed by id as the second.
         */
        @JvmStatic
        fun k(key: String, id: Int, message: String) { aa_2.a(message,"${key}${id}") }


        /**
         * 1 gives 65535 and 2 through 12 give the code minus two, so 7 gives 5; any other value
         * throws NullPointerException.
         */
        @JvmStatic
        fun b(priority: Int): Int { if (priority == 1) { return 65535 } else if (priority == 2) { return 0 } else if (priority == 3) { return 1 } else if (priority == 4) { return 2 } else if (priority == 5) { return 3 } else if (priority == 6) { return 4 } else if (priority == 7) { return 5 } else if (priority == 8) { return 6 } else if (priority == 9) { return 7 } else if (priority == 10) { return 8 } else if (priority == 11) { return 9 } else if (priority == 12) { return 10 }; throw NullPointerException() }


        /**
         * 1 QUEUED, 2 ERROR, 3 DEFERRED; any other value throws NullPointerException.
         */
        @JvmStatic
        fun l(state: Int): String { if (state == 1) { return "QUEUED" } else if (state == 2) { return "ERROR" } else if (state == 3) { return "DEFERRED" }; throw NullPointerException() }

        /**
         * 1 is Unknown; codes 2 to 12 name the DNS response codes 0 to 10, so 5 gives NXDomain
         * (rcode 3). Any other value returns the text "null".
         */
        @JvmStatic
        fun m(rcode: Int): String { if (rcode == 1) { return "Unknown" } else if (rcode == 2) { return "NoError" } else if (rcode == 3) { return "FormErr" } else if (rcode == 4) { return "ServFail" }
            else if (rcode == 5) { return "NXDomain" } else if (rcode == 6) { return "NotImp" } else if (rcode == 7) { return "Refused" } else if (rcode == 8) { return "YXDomain" }
            else if (rcode == 9) { return "YXRRSet" } else if (rcode == 10) { return "NXRRSet" } else if (rcode == 11) { return "NotAuth" } else if (rcode == 12) { return "NotZone" }; return "null" }

        /**
         * 1 EXPONENTIAL, 2 LINEAR; any other value returns the text "null".
         */
        @JvmStatic
        fun n(policy: Int): String { if (policy == 1) { return "EXPONENTIAL" } else if (policy == 2) { return "LINEAR" }; return "null" }

    }
}
