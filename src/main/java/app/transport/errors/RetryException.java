/*
 * Checked exception signalling that a connection may be retried. It keeps the StatusException that
 * led to it in its own cause field.
 */
package app.transport.errors;

public final class RetryException extends Exception {
    private static final long serialVersionUID = -8157193447924764523L;
    public final Exception cause;

    public RetryException(StatusException statusException) {
        super("Connection retry is possible");
        this.cause = statusException;
    }
}
