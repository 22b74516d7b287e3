/*
 * An immutable message carrying one local file path, set at construction and never changed.
 */
package messages;

/** A cloud file that is now on the phone, at path (just downloaded, or found already there). */
public final class FileDownloadedEvent {
    public final String path;

    public FileDownloadedEvent(String path) {
        this.path = path;
    }
}
