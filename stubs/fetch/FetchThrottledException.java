// Stands in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException (not served), under the
// name app.callbacks.ChainedCallback imports.
package fetch;

public final class FetchThrottledException extends Exception {
    /**
     * Takes no throttle end time, unlike Firebase's exception, which carries when fetching may
     * resume.
     */
    public FetchThrottledException(String message) {
        super(message);
    }
}
