/*
 * Stateless static helpers. They cover an ordinal array, a call forwarding dp to af_2.b,
 * string-building shortcuts, a pair appender, a linear formula, and tables that turn int codes
 * into names.
 */
package androidx.activity

import com.mbridge.msdk.foundation.tools.af_2

import enums.EnumValues

object o_2 {
    @JvmStatic
    fun _values(): IntArray = EnumValues.ordinals(8)

    @JvmStatic
    fun c(dp: Float): Int = af_2.b(com.mbridge.msdk.foundation.controller.b_2.d().g(), dp)

    @JvmStatic
    fun d(builder: StringBuilder, value: Int, c: Char): String = builder.append(value).append(c).toString()

    /**
     * Only the first count elements of os become format arguments; if count exceeds os.size,
     * copyOf pads with nulls.
     */
    @JvmStatic
    fun e(os: Array<Any?>, count: Int, format: String, message: String): String = java.lang.String.format(format, *java.util.Arrays.copyOf(os, count))

    @JvmStatic
    fun f(first: String, second: String, list: java.util.ArrayList<android.util.Pair<String, String>>) { list.add(android.util.Pair(first, second)) }

    @JvmStatic
    fun g(builder: StringBuilder, first: String, c: Char, second: String) { builder.append(first).append(c).append(second) }

    @JvmStatic
    fun h(h: com.bytedance.sdk.component.adexpress.dynamic.b.h_2, name: String): Boolean = android.text.TextUtils.equals(h.j().b(), name)

    /**
     * 1 gives 128, 2 gives 0, 3 gives 192 and 4 gives 64; any other value throws
     * NullPointerException.
     */
    @JvmStatic
    fun a(value: Int): Int { return if (value != 1) { if (value != 2) { if (value != 3) { if (value != 4) throw NullPointerException(); 64 } else 192 } else 0 } else 128 }

    /**
     * Computes f3 + f2 * (f - f1); for example f=5, f1=2, f2=3, f3=1 gives 1 + 3 * 3 = 10.
     */
    @JvmStatic
    fun b(f: Float, f1: Float, f2: Float, f3: Float): Float = f3 + (f2 * (f - f1))

    /**
     * 1 NONE, 2 READY_TO_LOAD, 3 STARTED_LOADING, 4 FIRST_AUCTION, 5 AUCTION, 6 LOADING, 7
     * RELOADING, 8 LOADED; any other value returns the text "null", not a null reference.
     */
    @JvmStatic
    fun i(state: Int): String { if (state != 1) { if (state != 2) { if (state != 3) { if (state != 4) { if (state != 5) { if (state != 6) { if (state != 7) { return if (state != 8) { "null" } else { "LOADED" } }; return "RELOADING" }; return "LOADING" }; return "AUCTION" }; return "FIRST_AUCTION" }; return "STARTED_LOADING" }; return "READY_TO_LOAD" }; return "NONE" }

    /**
     * 1 STOPPED, 2 STARTING, 3 RUNNING; any other value returns the text "null".
     */
    @JvmStatic
    fun j(state: Int): String { if (state == 1) return "STOPPED"; if (state == 2) return "STARTING"; return if (state != 3) { "null" } else { "RUNNING" } }

    /**
     * 1 INITIALIZE, 2 RESOURCE_CACHE, 3 DATA_CACHE, 4 SOURCE, 5 ENCODE, 6 FINISHED; any other
     * value returns the text "null".
     */
    @JvmStatic
    fun k(stage: Int): String { if (stage == 1) return "INITIALIZE"; return if (stage != 2) { if (stage != 3) { if (stage != 4) { if (stage != 5) { if (stage != 6) { "null" } else { "FINISHED" } } else { "ENCODE" } } else { "SOURCE" } } else { "DATA_CACHE" } } else { "RESOURCE_CACHE" } }
}
