/*
 * Protocol exception that carries another exception as its cause.
 */
package app.transport;

public final class WrappedTransportException extends rpc.ProtocolException {
    public WrappedTransportException(Exception cause) {
        super(cause);
    }
}
