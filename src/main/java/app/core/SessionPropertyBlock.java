/*
 * Starts from the base InfoBlock JSON and puts null under two session property keys. org.json
 * treats a put with null as removing that key.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionPropertyBlock extends InfoBlock {
    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.session.property.param.name", null);
        json.put("fl.session.property.param.value", null);
        return json;
    }
}
