/*
 * Runs one action on a stored target and payload, chosen by kind. The secondary constructor builds
 * the kind-1 case: it stores the event as target and the application id as payload.
 */
package app.callbacks

import core.Controller
import core.ControllerTasks
import core.Message
import dispatch.ValueDispatcher
import eventsync.EventSender
import java.io.Serializable
import java.util.Collections

class ArgRunnable(
    private val target: Any?,
    private val payload: Serializable?,
    private val kind: Int
) : Runnable {

    constructor(applicationId: String, event: com.facebook.appevents.d_2) : this(event, applicationId, 1)

    override fun run() {
        when (kind) {
            0 -> {
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            1 -> {
                val applicationId = payload as String
                val event = target as com.facebook.appevents.d_2
                // Wraps the single event in a list because the sender takes a batch of app events
                // for one application id.
                val appEvents = listOf(event)
                EventSender.send(EventSender.EventType.CUSTOM_APP_EVENTS, applicationId, appEvents)
            }
            2 -> ControllerTasks.dispatch(target as Controller, payload as Message)
            else -> ValueDispatcher.execute(target as ValueDispatcher, payload)
        }
    }
}
