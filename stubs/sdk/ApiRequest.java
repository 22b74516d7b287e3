// Stands in for the Facebook SDK's Graph request (not served; invented name): nothing is sent; a request
// made and waited on answers with no JSON.
package sdk;

import android.os.Bundle;

public class ApiRequest {
    /** What a request reports its response to. */
    public interface Callback {
    }

    /** A request's response: here never any JSON. */
    public static class Response {
        public org.json.JSONObject getJsonObject() {
            return null;
        }
    }

    public ApiRequest(Object accessToken, String graphPath, Bundle parameters, RequestMethod httpMethod,
            Callback callback) {
    }

    public static ApiRequest newRequest(String graphPath, Bundle parameters, Callback callback) {
        return new ApiRequest(null, graphPath, parameters, RequestMethod.GET, callback);
    }

    public void executeAsync() {
    }

    public Response executeAndWait() {
        return new Response();
    }
}
