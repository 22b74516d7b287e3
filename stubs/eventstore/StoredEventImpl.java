// Stands in for Google datatransport's PersistedEvent (not served), under the name
// app.callbacks.TaskDispatcher uses: a stored event, its id and its backend.
package eventstore;

import transport.EventContext;

public final class StoredEventImpl {
    private final long id;
    private final EventContext eventContext;
    private final Event event;

    public StoredEventImpl(long id, EventContext eventContext, Event event) {
        this.id = id;
        this.eventContext = eventContext;
        this.event = event;
    }

    public long id() {
        return id;
    }

    public EventContext eventContext() {
        return eventContext;
    }

    public Event event() {
        return event;
    }

    // EventInternal: the event body, rebuilt with more metadata.
    public static final class Event {
        public Builder toBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Drops the entry, unlike datatransport's EventInternal builder, which adds it to the
             * event's metadata.
             */
            public Builder addMetadata(String key, String value) {
                return this;
            }

            public Event build() {
                return new Event();
            }
        }
    }
}
