// Stands in for WhisperLink's Thrift fork TException as the router and callbacks name it (not served).
package on;

public class RemoteCallException extends thrift.TException {
    public RemoteCallException() {
    }

    public RemoteCallException(String message) {
        super(message);
    }

    public RemoteCallException(Throwable cause) {
        super(cause);
    }

    public RemoteCallException(String message, Throwable cause) {
        super(message, cause);
    }
}
