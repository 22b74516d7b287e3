// Stands in for an SDK's failure handler (not served; invented name; the code does not say which SDK)
// that the merged app.callbacks2.CallbackHandler's OnFailureListener branch tells: types only.
package failure;

public class FailureHandler {
    public Listener listener;

    public interface Listener {
        void onFailed();
    }
}
