/*
 * Keeps a switch and a set of blocked names, and strips matching entries from an event list in
 * place; while the switch is off, lists pass through unchanged.
 */
package analytics2

import com.facebook.appevents.d_2

object EventFilter {
    var filterEnabled = false
    val events = ArrayList<DeprecatedEvent>()
    val blockedEventNames = HashSet<String>()

    fun filterBlockedEvents(events: ArrayList<d_2>) {
        if (!filterEnabled) {
            return
        }
        // The iterator's remove is used so elements can be dropped during the loop without a
        // ConcurrentModificationException.
        val iterator = events.iterator()
        while (iterator.hasNext()) {
            val e = iterator.next()
            if (blockedEventNames.contains(e.f)) {
                iterator.remove()
            }
        }
    }

    class DeprecatedEvent(var eventName: String, deprecateParams: ArrayList<String>) {
        var deprecatedParams: List<String> = deprecateParams
    }
}
