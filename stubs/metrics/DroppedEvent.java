// Stands in for Google datatransport's (not served) dropped-event record: why an event was dropped.
package metrics;

public final class DroppedEvent {
    public enum Reason {
        INVALID_PAYLOD
    }
}
