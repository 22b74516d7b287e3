package app.transport;

import org.apache.thrift.protocol.TProtocolException;

/**
 * Header protocol error that keeps the first byte that broke the format.
 */
public final class HeaderProtocolException extends TProtocolException {
    public byte code;

    public HeaderProtocolException(String message, byte setter) {
        super(0, message);
        this.code = setter;
    }
}
