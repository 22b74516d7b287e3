/*
 * Routes Google API client download progress and RxJava results to an optional ItemClickListener.
 * progressChanged reports percent done while the state is MEDIA_IN_PROGRESS and ignores the mode.
 * accept passes mode 0 values on as Dropbox Metadata and turns any other mode's Throwable into
 * false. A null callback makes every call a no-op.
 */
package app.callbacks2;

import com.dropbox.core.v2.files.Metadata;
import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;

import events.ItemClickListener;
import io.reactivex.functions.Consumer;

public final class TransferProgressHandler implements Consumer, MediaHttpDownloaderProgressListener {
    public final int mode;
    public final ItemClickListener callback;

    /**
     * The mode is read only by accept.
     */
    public TransferProgressHandler(ItemClickListener itemClickListener, int i) {
        this.mode = i;
        this.callback = itemClickListener;
    }

    @Override
    public final void progressChanged(MediaHttpDownloader progress) {
        ItemClickListener itemClickListener = this.callback;
        // Only progress updates while the media is in progress reach the callback.
        if (progress.getDownloadState() == MediaHttpDownloader.DownloadState.MEDIA_IN_PROGRESS && itemClickListener != null) {
            // The percent is sent as a double. For example, 512 of 2048 gives 25.0. A zero total
            // gives 0.0 rather than dividing by zero (getProgress guards it).
            itemClickListener.onResult(progress.getProgress() * 100.0d);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                // A value that is not Metadata throws ClassCastException here.
                Metadata metadata = (Metadata) obj;
                ItemClickListener itemClickListener = this.callback;
                if (itemClickListener != null) {
                    itemClickListener.onResult(metadata);
                    return;
                }
                return;
            default:
                // The error detail is dropped. Because the listener is raw, the same listener may
                // receive Metadata, Double or Boolean values.
                Throwable th = (Throwable) obj;
                ItemClickListener itemClickListener2 = this.callback;
                if (itemClickListener2 != null) {
                    itemClickListener2.onResult(false);
                    return;
                }
                return;
        }
    }
}
