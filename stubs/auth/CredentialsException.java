// Stands in for WhisperLink's credentials error (not served).
package auth;

public class CredentialsException extends Exception {
    public CredentialsException(String message) {
        super(message);
    }
}
