/*
 * Summary payload carrying an event count and whether the event set is complete, which
 * EventsSummaryEvent wraps.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventCountSummary extends SummaryBase {
    public final boolean setComplete;
    public final int eventCount;

    public EventCountSummary(int eventCount, boolean setComplete) {
        super();
        this.eventCount = eventCount;
        this.setComplete = setComplete;
    }

    @Override  // app.core.SummaryBase
    public final JSONObject toJson() throws JSONException {
        // The base fields come first, and the two keys are then put on top, so they replace any
        // base entries that have the same names.
        JSONObject json = super.toJson();
        json.put("fl.event.count", this.eventCount);
        json.put("fl.event.set.complete", this.setComplete);
        return json;
    }
}
