/*
 * Singleton holding analytics state shared by every caller: a debug flag, a queue of named events
 * with string parameters, and a copy-on-write listener set.
 */
package app.analytics

import java.util.concurrent.CopyOnWriteArraySet

object EventRegistry {
    val className: String? = EventRegistry::class.java.canonicalName
    var debugEnabled = false
    val eventQueue = ArrayList<RestrictiveEvent>()
    val listeners = CopyOnWriteArraySet<Any>()

    class RestrictiveEvent(
        var eventName: String,
        restrictiveParams: HashMap<String, String>
    ) {
        var restrictiveParams: Map<String, String> = restrictiveParams
    }
}
