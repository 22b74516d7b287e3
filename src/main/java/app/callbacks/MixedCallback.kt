/*
 * Gathers several unrelated callback roles in one class. It reads the installer package for a
 * version string, parses a JSON object into a builder, loads event-parameter restriction rules
 * from fetched settings, reports whether a SQLite database is in a transaction, answers a task
 * continuation with a fixed value, and restores objects from a Bundle. Only fromBundle consults
 * kind. The restriction loader is the only method that touches shared state: it sets the static
 * flag d9.a_2.b and clears and refills the static collections d9.a_2.d and d9.a_2.e.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.g_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import org.json.JSONObject
import java.util.HashMap

/**
 * Callback shared by several listeners; [kind] selects the behaviour where it differs.
 */
class MixedCallback(
    val kind: Int,
) : androidx.arch.core.util.Function<Any?, Any?>,
    g_2.a_2,
    com.facebook.internal.l_2.a_2,
    com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context>,
    te.a_2.a_3<Any?>,
    Continuation<Any?, Any?> {

    override fun extract(context: Context): String {
        // getInstallerPackageName returns null when no installer is recorded for the package, and
        // that case yields an empty string.
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        // FirebaseCommonRegistrar's own cleaner (safeValue) is private: spaces and slashes become '_'.
        return if (installerPackageName != null) installerPackageName.replace(' ', '_').replace('/', '_') else ""
    }

    /**
     * Reads one JSON object field by field into the builder; key order does not matter and unknown
     * keys are skipped, so {"name":"lib.so","size":4096,"x":1} sets c to "lib.so" and b to 4096
     * and ignores x.
     */
    override fun c(jsonReader: JsonReader): Any? {
        val builder = se.o_2.a_2()
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            val name = jsonReader.nextName()
            when (name) {
                "name" -> {
                    // A null name is rejected here with NullPointerException("Null name") rather
                    // than being stored.
                    val value = jsonReader.nextString() ?: throw NullPointerException("Null name")
                    builder.c = value
                }
                "size" -> builder.b = jsonReader.nextLong()
                "uuid" -> {
                    // Flag 2 is Base64.NO_WRAP; the decoded bytes become text in the charset held
                    // by se.b0_2.a.
                    val bytes = Base64.decode(jsonReader.nextString(), 2)
                    builder.d = String(bytes, se.b0_2.a)
                }
                "baseAddress" -> builder.a = jsonReader.nextLong()
                else -> jsonReader.skipValue()
            }
        }
        // endObject must consume the closing brace so that a reader shared with an enclosing parse
        // stays positioned correctly.
        jsonReader.endObject()
        return builder.a()
    }

    /**
     * A false argument does nothing, and it leaves an earlier true value of d9.a_2.b in place.
     */
    override fun e(enabled: Boolean) {
        if (enabled) {
            d9.a_2.b = true
            try {
                val settings = com.facebook.internal.p_2.f(s8.q_2.b(), false)
                if (settings != null) {
                    val restrictions = settings.m
                    if (restrictions != null && restrictions.length != 0) {
                        val json = JSONObject(restrictions)
                        // Both collections are cleared before refilling, so each enabled call
                        // replaces the earlier rules.
                        d9.a_2.d.clear()
                        d9.a_2.e.clear()
                        val keys = json.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val eventJson = json.getJSONObject(key)
                            if (eventJson != null) {
                                val restrictiveParams = eventJson.optJSONObject("restrictive_param")
                                // Each key gets a filter; it joins d only with restrictive_param
                                // and its a joins e only with process_event_name, so
                                // {"evt":{"process_event_name":true}} adds to e but not d.
                                val filter = d9.a_2.a_3(key, HashMap<String, String>())
                                if (restrictiveParams != null) {
                                    filter.b = com.facebook.internal.f0_2.h(restrictiveParams)
                                    d9.a_2.d.add(filter)
                                }
                                if (eventJson.has("process_event_name")) {
                                    d9.a_2.e.add(filter.a)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The result is the Boolean from inTransaction, which tells whether a transaction is open on
     * this connection.
     */
    override fun apply(o: Any?): Any? {
        return (o as androidx.sqlite.db.SupportSQLiteDatabase).inTransaction()
    }

    /**
     * The task's outcome is ignored; every completion continues with the constant 403.
     */
    override fun then(task: Task<Any?>): Any? {
        return 403
    }

    /**
     * Kind 1 and kind 2 pick their own factories; every other kind, 0 included, uses o_2.b.
     */
    override fun fromBundle(bundle: Bundle): g_2 {
        return when (kind) {
            1 -> ab_2.e_2.b(bundle)
            2 -> ba_2.b(bundle)
            else -> com.applovin.exoplayer2.o_2.b(bundle)
        }
    }

}
