// Stands in for WhisperLink's connection failure (not served).
package connect;

public class ConnectException extends Exception {
    public ConnectException(String message) {
        super(message);
    }
}
