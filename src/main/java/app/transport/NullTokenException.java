/*
 * Protocol exception with a fixed message about a null checkToken result.
 */
package app.transport;

public final class NullTokenException extends rpc.ProtocolException {
    public NullTokenException() {
        super("checkToken returns null result");
    }
}
