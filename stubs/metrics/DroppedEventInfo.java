// Stands in for Google datatransport's LogEventDropped (not served): why an event was dropped.
package metrics;

public final class DroppedEventInfo {
    public enum Reason {
        CACHE_FULL,
        MAX_RETRIES_REACHED
    }
}
