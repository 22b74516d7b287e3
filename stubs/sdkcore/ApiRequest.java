// Stands in for the Facebook SDK's Graph request (not served; invented name): only its callback, told
// the response; no request is made here.
package sdkcore;

public class ApiRequest {
    public interface Callback {
        void onCompleted(ApiResponse response);
    }
}
