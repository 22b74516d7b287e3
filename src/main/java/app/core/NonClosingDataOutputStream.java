package app.core;

import java.io.DataOutputStream;
import java.io.OutputStream;

/**
 * A {@link DataOutputStream} that doesn't close the wrapped stream when it is closed.
 */
public final class NonClosingDataOutputStream extends DataOutputStream {

    public NonClosingDataOutputStream(OutputStream stream) {
        super(stream);
    }

    @Override
    public final void close() {
        // Don't do anything
    }
}
