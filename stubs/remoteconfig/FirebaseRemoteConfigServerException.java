// Stands in for Firebase Remote Config's FirebaseRemoteConfigServerException (not served), under the name
// the R8-merged lambdas import: an HTTP status and a message.
package remoteconfig;

public class FirebaseRemoteConfigServerException extends Exception {
    private final int httpStatusCode;

    /**
     * code is ignored here; the real exception returns it from getCode.
     */
    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
