package app.core;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * A {@link DataInputStream} that doesn't close the wrapped stream when it is closed.
 */
public final class NonClosingDataInputStream extends DataInputStream {

    public NonClosingDataInputStream(InputStream stream) {
        super(stream);
    }

    @Override
    public final void close() {
        // Don't do anything
    }
}
