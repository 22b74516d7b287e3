/*
 * Consumes a download response. A failed status or missing body ends at once; otherwise write runs
 * on an io thread and the result returns on the main thread. Every path through accept ends in
 * removeDownloadItem exactly once. The open FileOutputStream is put on viewModel.outputStream
 * before any byte is written.
 */
package app.onedrive.handlers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.onedrive.model.FileItem;
import events.EventBus;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import messages.FileDownloadedEvent;
import notification.TransferNotifier;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The OneDrive download's answer. The body is written to the target off the main thread, through
 * the view model's outputStream, so a cancel can close it. Then the notification shows 100, the
 * saved path is posted and the next queued download starts; a failure shows the failure notice.
 */
public final class DownloadWriter implements Consumer<Response<ResponseBody>> {
    public final OneDriveViewModel viewModel;
    public final FileItem item;
    public final File target;

    public DownloadWriter(OneDriveViewModel viewModel, FileItem item, File target) {
        this.viewModel = viewModel;
        this.item = item;
        this.target = target;
    }

    @Override
    public final void accept(Response<ResponseBody> response) {
        TransferNotifier notifier = TransferNotifier.getInstance(viewModel.getApplication());
        ResponseBody body = response.body();
        // A non-2xx status comes as a value rather than an error, so it is checked here.
        if (!response.isSuccessful() || body == null) {
            notifier.showFailure(item.name, true);
            viewModel.removeDownloadItem(item);
            return;
        }
        // Any exception from write goes to the error branch. That includes FileNotFoundException
        // when the target's folder is missing, or an IOException once outputStream has been closed
        // elsewhere.
        Completable.fromAction(() -> write(body, notifier))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Runs after out is closed in write's finally, so the posted path names a
                    // complete file.
                    EventBus.getInstance().post(new FileDownloadedEvent(target.getPath()));
                    notifier.showProgress(100, item.name, true);
                    viewModel.removeDownloadItem(item);
                }, error -> {
                    notifier.showFailure(item.name, true);
                    viewModel.removeDownloadItem(item);
                });
    }

    private void write(ResponseBody body, TransferNotifier notifier) throws Exception {
        // contentLength() is -1 when the length is unknown. The percent then stays 0 until the
        // success branch shows 100.
        long total = body.contentLength();
        // Opening truncates any existing file. It sits outside try, so the finally only closes a
        // stream that opened.
        FileOutputStream out = new FileOutputStream(target);
        viewModel.outputStream = out;
        try (InputStream in = body.byteStream()) {
            byte[] buffer = new byte[8192];
            long written = 0;
            // Starts at -1, so the first block always updates the notification.
            int shown = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                // The notification changes only when the whole percent does.
                int percent = total > 0 ? (int) (written * 100 / total) : 0;
                // For example, with total 20000: 40 after 8192 bytes, 81 after 16384 and 100 after
                // 20000, giving three updates.
                if (percent != shown) {
                    shown = percent;
                    notifier.showProgress(percent, item.name, true);
                }
            }
        } finally {
            // Runs after try-with-resources has closed in, and also when a read or write throws.
            out.close();
        }
    }
}
