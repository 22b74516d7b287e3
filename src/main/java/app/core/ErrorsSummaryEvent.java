/*
 * Event that wraps an ErrorCountEvent payload and tags it with the NUM_ERRORS event type.
 */
package app.core;

public final class ErrorsSummaryEvent extends EventBase {
    public ErrorsSummaryEvent(ErrorCountEvent errorCountEvent) {
        super(errorCountEvent);
    }

    @Override
    public final EventType getType() {
        return EventType.NUM_ERRORS;
    }
}
