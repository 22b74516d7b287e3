/*
 * Event of type FLUSH_FRAME, which FrameCollector treats as a signal to re-forward its stored
 * events. create derives the header from a 1-based frame number.
 */
package app.core;

import util.Strings;

public final class FlushFrameEvent extends BaseEvent {
    public static FlushFrameEvent create(int frameNumber) {
        if (frameNumber == 0) {
            // Frame 0 throws NullPointerException; for example, create(3) builds a header with
            // index 2 and the string from Strings.fromCode(3).
            throw null;
        }
        FrameHeader header = new FrameHeader(frameNumber - 1, Strings.fromCode(frameNumber));
        FlushFrameEvent event = new FlushFrameEvent(header);

        return event;
    }

    public FlushFrameEvent(FrameHeader header) {
        super(header);
    }

    @Override
    public final EventType getType() {
        return EventType.FLUSH_FRAME;
    }
}
