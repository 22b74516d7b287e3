/*
 * A no-op callback for the media scanner, passed where a scan takes a listener.
 */
package app.media

import android.media.MediaScannerConnection
import android.net.Uri

/**
 * Hears that the media scanner refreshed a deleted file's entry; nothing more is needed, since the
 * screen updates its own list.
 */
class ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    /**
     * Both arguments may be null, and neither is used.
     */
    override fun onScanCompleted(path: String?, uri: Uri?) {
    }
}
