/*
 * Pipeline stage that forwards every event and also remembers some of them: the latest event of
 * each standard type, and every origin-attribute event in a list. When a FLUSH_FRAME event
 * arrives, all remembered events are forwarded again. Both forwarding and storing run inside an
 * Action given to post.
 */
package app.core;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class FrameCollector extends EventStage {
    /**
     * These arrays fix which types are tracked: the constructor makes them map keys, and consume
     * stores only types already present as keys.
     */
    public static EventType[] STANDARD_TYPES;
    public static EventType[] ORIGIN_TYPES;
    public EnumMap<EventType, SessionEvent> latestByType;
    public EnumMap<EventType, List<SessionEvent>> listByType;

    static {
        STANDARD_TYPES = new EventType[] {
                EventType.SESSION_INFO, EventType.APP_INFO, EventType.REPORTED_ID,
                EventType.DEVICE_PROPERTIES, EventType.NOTIFICATION, EventType.REFERRER,
                EventType.LAUNCH_OPTIONS, EventType.CONSENT, EventType.APP_STATE,
                EventType.NETWORK, EventType.LOCALE, EventType.TIMEZONE, EventType.APP_ORIENTATION,
                EventType.DYNAMIC_SESSION_INFO, EventType.LOCATION, EventType.USER_ID,
                EventType.BIRTHDATE, EventType.GENDER
        };
        ORIGIN_TYPES = new EventType[] {
                EventType.ORIGIN_ATTRIBUTE
        };
    }

    public FrameCollector(EventDispatcher2 stage) {
        super(stage);

        this.latestByType = new EnumMap<>(EventType.class);
        this.listByType = new EnumMap<>(EventType.class);

        // Null values make containsKey true for each tracked type while no event is stored yet.
        EventType[] eventTypes = STANDARD_TYPES;
        int eventTypes2Length = eventTypes.length;
        for (int eventTypeIx = 0; eventTypeIx < eventTypes2Length; eventTypeIx++) {
            latestByType.put(eventTypes[eventTypeIx], null);
        }

        eventTypes = ORIGIN_TYPES;
        eventTypes2Length = eventTypes.length;
        for (int eventTypeIx = 0; eventTypeIx < eventTypes2Length; eventTypeIx++) {
            listByType.put(eventTypes[eventTypeIx], null);
        }

    }

    @Override
    public final void dispatch(SessionEvent event) {
        this.post(new Action() {
            @Override
            public final void perform() {
                // The event is forwarded before it is stored, so on a flush the flush event itself
                // goes out first, followed by the replay.
                FrameCollector.this.forward(event);
                FrameCollector.this.consume(event);
            }
        });
    }

    private void consume(SessionEvent event) {
        EventType type = event.getType();
        List<SessionEvent> list = new ArrayList<>();

        // Store latest copy of event
        if (this.latestByType.containsKey(type)) {
            this.latestByType.put(type, event);
        }

        // Store in list
        if (this.listByType.containsKey(type)) {
            // The first ORIGIN_ATTRIBUTE event finds null and starts a new list; later ones append
            // to it, so every such event is kept and replayed.
            if (this.listByType.get(type) != null) {
                list = this.listByType.get(type);
            }
            list.add(event);
            this.listByType.put(type, list);
        }

        // Re-send all stored entries on frame flush
        if (EventType.FLUSH_FRAME.equals(event.getType())) {
            // EnumMap iterates in enum declaration order, so the replay follows EventType order,
            // not arrival order; types with no event yet are skipped.
            for (Map.Entry<EventType, SessionEvent> entry : latestByType.entrySet()) {
                SessionEvent value = entry.getValue();
                if (value != null) {
                    this.forward(value);
                }
            }

            for (Map.Entry<EventType, List<SessionEvent>> entry : listByType.entrySet()) {
                List<SessionEvent> value = entry.getValue();
                if (value != null) {
                    if (value.size() != 0) {
                        for (SessionEvent sessionEvent : value) {
                            this.forward(sessionEvent);
                        }
                    }
                }
            }
        }
    }
}
