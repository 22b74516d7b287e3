// Stands in for the TTransportException of WhisperLink's Thrift fork as the callback cache names it (not
// served): the same type, read as code.
package transport;

public class TransportException extends rn.TransportException {
    public int code;

    public TransportException(String message) {
        super(message);
    }

    public TransportException(int code) {
        super(code);
        this.code = code;
    }

    public TransportException(int code, String message) {
        super(code, message);
        this.code = code;
    }

    public TransportException(Throwable cause) {
        super(cause);
    }

    public TransportException(int code, Throwable cause) {
        super(code, cause);
        this.code = code;
    }

    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
