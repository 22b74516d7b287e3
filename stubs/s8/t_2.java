// Stands in for the Facebook SDK's Graph request (not served; R8-renamed): c_2.h makes a request, d is
// its parameters, j sets its callback and c runs it, which sends nothing here: the response has no
// body.
package s8;

import android.os.Bundle;
import org.json.JSONObject;

public class t_2 {
    public Bundle d;

    public void j(Callback callback) {
    }

    public Response c() {
        return new Response();
    }

    public static final class c_2 {
        public static t_2 h(a_2 accessToken, String graphPath, JSONObject body, Callback callback) {
            return new t_2();
        }
    }

    // Told the response of the request.
    public interface Callback {
    }

    // The reply: b its JSON body, c its error.
    public static final class Response {
        public JSONObject b;
        public Object c;
    }
}
