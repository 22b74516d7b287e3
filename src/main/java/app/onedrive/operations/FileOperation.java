/*
 * Groups two callback interfaces under a class that cannot be instantiated, so callers name them
 * FileOperation.Listener and FileOperation.OperationCallback.
 */
package app.onedrive.operations;

/**
 * What the OneDrive screen hears back from an operation on a drive item.
 */
public final class FileOperation {
    private FileOperation() {}

    public interface Listener {
        void onError(String message);

        // code is the Graph response's HTTP status (204 for a delete, 200 for a rename)
        void onSuccess(int code);
    }

    // An operation's result handed to the function the caller passed for it
    public interface OperationCallback {
        void onSuccess(Object result);
    }
}
