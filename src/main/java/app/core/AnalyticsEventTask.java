/*
 * Marks an event task as an analytics event; the static atomic counter starts at zero and is
 * shared by every instance.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class AnalyticsEventTask extends EventTask {
    public static final AtomicInteger atomicInt = new AtomicInteger(0);

    @Override
    public final EventType getType() {
        return EventType.ANALYTICS_EVENT;
    }

    public AnalyticsEventTask(EventTaskParams eventTaskParams) {
        super(eventTaskParams);
    }
}
