/*
 * Turns Drive media progress and a retrofit response into calls on one ItemClickListener. Progress
 * arrives as a percentage Double, and a 202 response arrives as TRUE. A null callback silences
 * every report.
 */
package app.ui.callbacks;

import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;

import java.io.IOException;

import events.ItemClickListener;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

public final class ProgressListener implements MediaHttpDownloaderProgressListener, MediaHttpUploaderProgressListener, Consumer {
    public final ItemClickListener callback;

    @Override
    public final void progressChanged(MediaHttpDownloader progress) {
        ItemClickListener callback = this.callback;
        // Only the in-progress state reports, so the start and completion states send nothing from
        // here.
        if (progress.getDownloadState() == MediaHttpDownloader.DownloadState.MEDIA_IN_PROGRESS && callback != null) {
            // getProgress guards a zero total. For example, 256 of 1024 bytes reports 25.0.
            double percentage = progress.getProgress() * 100.0;
            callback.onResult(percentage);
        }
    }

    // The same report for an upload: DownloadFileTask sends its chunks through this listener.
    @Override
    public final void progressChanged(MediaHttpUploader progress) throws IOException {
        ItemClickListener callback = this.callback;
        if (progress.getUploadState() == MediaHttpUploader.UploadState.MEDIA_IN_PROGRESS && callback != null) {
            callback.onResult(progress.getProgress() * 100.0);
        }
    }

    @Override
    public final void accept(Object result) {
        ItemClickListener callback = this.callback;
        // Only status 202 counts, so a 200 or an error code sends nothing. result must be a
        // retrofit Response or the cast throws.
        if (((Response) result).code() == 202 && callback != null) {
            callback.onResult(Boolean.valueOf(true));
        }
    }

    public ProgressListener(ItemClickListener callback) {
        this.callback = callback;
    }
}
