// Stands in for the TProtocolException of WhisperLink's Thrift fork (not served): message first, then type.
package protocol;

public class ProtocolViolationException extends rpc.ProtocolException {
    public int type;

    public ProtocolViolationException(String message, int type) {
        super(message);
        this.type = type;
    }
}
