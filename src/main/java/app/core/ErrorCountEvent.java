/*
 * Summary payload that adds the error count under fl.error.count to the JSON the base summary
 * produces. ErrorsSummaryEvent wraps it.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorCountEvent extends SummaryBase {
    public final int errorCount;

    public ErrorCountEvent(int errorCount) {
        super();
        this.errorCount = errorCount;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.error.count", this.errorCount);
        return json;
    }
}
