/*
 * Transport exception whose integer is passed to the superclass as its code, such as 414 from the
 * request header reader.
 */
package app.transport.errors;

import wire.TransportException;

public final class StatusException extends TransportException {
    public StatusException(int i) {
        super(i);
    }

    public StatusException(int i, String message) {
        super(i, message);
    }
    
    public StatusException(int i, Throwable cause) {
        super(i, cause);
    }
}
