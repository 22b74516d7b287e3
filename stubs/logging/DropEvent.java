// Stands in for Google datatransport's LogEventDropped (not served), under the name the R8-merged
// lambdas of com/applovin/exoplayer2/e/b use: why an event was dropped.
package logging;

public final class DropEvent {
    private DropEvent() {}

    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
