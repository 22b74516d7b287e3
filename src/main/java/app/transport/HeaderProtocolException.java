/*
 * Protocol violation that also carries the offending byte, such as a header's first byte that
 * matched no expected start.
 */
package app.transport;

import protocol.ProtocolViolationException;

public final class HeaderProtocolException extends ProtocolViolationException {
    public byte code;

    public HeaderProtocolException(String message, byte setter) {
        super(message, 0);
        this.code = setter;
    }
}
