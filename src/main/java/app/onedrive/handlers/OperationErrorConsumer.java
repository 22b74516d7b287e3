/*
 * Hands a failed stream's error to a FileOperation.Listener as text, so the screen needs no
 * Throwable handling.
 */
package app.onedrive.handlers;

import app.onedrive.operations.FileOperation;
import io.reactivex.functions.Consumer;

/**
 * A OneDrive listing failed: the screen's listener gets the error's message.
 */
public final class OperationErrorConsumer implements Consumer<Throwable> {
    public final FileOperation.Listener listener;

    public OperationErrorConsumer(FileOperation.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Throwable error) {
        // getMessage() can be null, and a null is passed on unchanged.
        listener.onError(error.getMessage());
    }
}
