// Stands in for WhisperLink's Thrift fork TException as the transports and protocols name it (not served).
package rpc;

public class ProtocolException extends on.RemoteCallException {
    public ProtocolException() {
    }

    public ProtocolException(String message) {
        super(message);
    }

    public ProtocolException(Throwable cause) {
        super(cause);
    }

    public ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
