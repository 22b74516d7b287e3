// Stands in for the TException of WhisperLink's own Thrift fork (not served), the root of its exceptions.
package thrift;

public class TException extends Exception {
    public TException() {
    }

    public TException(String message) {
        super(message);
    }

    public TException(Throwable cause) {
        super(cause);
    }

    public TException(String message, Throwable cause) {
        super(message, cause);
    }
}
