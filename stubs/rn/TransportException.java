// Stands in for the TTransportException of WhisperLink's Thrift fork as the router names it (not served):
// its type, 1 not open, 4 end of file, 6 the server socket failed.
package rn;

public class TransportException extends rpc.ProtocolException {
    public int type;

    public TransportException(String message) {
        super(message);
    }

    public TransportException(int type) {
        this.type = type;
    }

    public TransportException(int type, String message) {
        super(message);
        this.type = type;
    }

    public TransportException(Throwable cause) {
        super(cause);
    }

    public TransportException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }

    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
