// Stands in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException (not served).
package throttling;

public final class FetchThrottledException extends Exception {
    public FetchThrottledException(String message) {
        super(message);
    }
}
