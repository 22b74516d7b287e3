/*
 * Extends the base InfoBlock JSON with three session timing keys, and each one is always written
 * as zero.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionInfoBlock extends InfoBlock {
    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.session.timestamp", 0L);
        json.put("fl.initial.timestamp", 0L);
        json.put("fl.continue.session.millis", 0L);
        return json;
    }
}
