// Stands in for WhisperLink's result callbacks (not served): the callback told of a connected service or of
// a failure code.
package j5;

public final class ResultCallbacks {
    private ResultCallbacks() {
    }

    public interface ResultCallback {
        void onSuccess(Object callback) throws on.RemoteCallException;

        void onFailure(int statusCode) throws on.RemoteCallException;
    }
}
