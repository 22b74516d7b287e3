// Stands in for Google datatransport's TransportContext (not served), under the name
// app.callbacks.TaskDispatcher imports: the backend an event goes to, at one priority.
package transport;

import priority.EventPriority;

public interface EventContext {
    EventPriority priority();

    EventContext withPriority(EventPriority priority);
}
