package app.callbacks2;

import notification.TransferNotifier;
import com.dropbox.core.util.IOUtil;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.Metadata;

import io.reactivex.ObservableEmitter;

public final class DownloadCompletionListener implements IOUtil.ProgressListener {
    public final DownloadViewModel owner;
    public final long totalSize;
    public final ObservableEmitter emitter;
    public final FileMetadata file;

    public DownloadCompletionListener(DownloadViewModel downloadViewModel, long totalSize, ObservableEmitter emitter, FileMetadata file) {
        this.owner = downloadViewModel;
        this.totalSize = totalSize;
        this.emitter = emitter;
        this.file = file;
    }

    @Override
    public final void onProgress(long transferred) {
        DownloadViewModel downloadViewModel = this.owner;
        long total = this.totalSize;
        ObservableEmitter progressEmitter = this.emitter;
        // The file's name labels the notification.
        Metadata metadata = this.file;
        downloadViewModel.getClass();
        // Percent is transferred bytes over total. For example, total 50 and 25 bytes gives
        // 25 * 100 / 50 = 50. A total of 0 gives 100.
        int i = total == 0 ? 100 : (int) (transferred * 100 / total);
        // At 100 or more, the emitter is completed instead of showing progress. The isDisposed
        // check guards that call.
        if (i >= 100) {
            if (!progressEmitter.isDisposed()) {
                progressEmitter.onComplete();
            }
        } else {
            // Below 100, progress is shown under the file's name.
            TransferNotifier notificationHelper = TransferNotifier.getInstance(downloadViewModel.getApplication());
            notificationHelper.showProgress(i, metadata.getName(), true);
        }
    }
}
