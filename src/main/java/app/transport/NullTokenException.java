package app.transport;

/**
 * Raised when a token check yields null instead of a result.
 */
public final class NullTokenException extends org.apache.thrift.TException {
    public NullTokenException() {
        super("checkToken returns null result");
    }
}
