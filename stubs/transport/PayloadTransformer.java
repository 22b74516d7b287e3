// Stands in for Google datatransport's (not served) payload transformer, which the merged
// app.onedrive.handlers.OneDriveCallbackAdapter implements for Firebase Sessions' event logger.
package transport;

public interface PayloadTransformer {
    Object apply(Object value);
}
