/*
 * Event that wraps an EventCountSummary payload and tags it with the EVENTS_SUMMARY event type.
 */
package app.core;

public final class EventsSummaryEvent extends EventBase {
    public EventsSummaryEvent(EventCountSummary eventCountSummary) {
        super(eventCountSummary);
    }

    @Override
    public final EventType getType() {
        return EventType.EVENTS_SUMMARY;
    }
}
