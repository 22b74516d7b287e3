// Stands in for the Facebook SDK's on-device event sender (not served; invented name): no remote service
// is bound, so nothing is sent.
package eventsync;

import java.util.List;

public final class EventSender {
    public enum EventType {
        CUSTOM_APP_EVENTS
    }

    private EventSender() {}

    public static Object send(EventType type, String applicationId, List<com.facebook.appevents.d_2> events) {
        return null;
    }
}
