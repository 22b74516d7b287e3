// Stands in for the TTransportException of WhisperLink's Thrift fork as the transports name it (not served).
package wire;

public class TransportException extends transport.TransportException {
    public TransportException(String message) {
        super(message);
    }

    public TransportException(int code) {
        super(code);
    }

    public TransportException(int code, String message) {
        super(code, message);
    }

    public TransportException(Throwable cause) {
        super(cause);
    }

    public TransportException(int code, Throwable cause) {
        super(code, cause);
    }

    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
