package app.callbacks2;

import notification.TransferNotifier;
import b8.f0_2;
import b8.s;
import bk.e_2;
import kk.b_2;

public final class DownloadCompletionListener implements w7.b_2.c_2 {
    public final DownloadViewModel owner;
    public final long totalSize;
    public final e_2 emitter;
    public final s file;

    public DownloadCompletionListener(DownloadViewModel downloadViewModel, long totalSize, b_2.a_2 emitter, s file) {
        this.owner = downloadViewModel;
        this.totalSize = totalSize;
        this.emitter = emitter;
        this.file = file;
    }

    @Override
    public final void a(long transferred) {
        DownloadViewModel downloadViewModel = this.owner;
        long total = this.totalSize;
        e_2 progressEmitter = this.emitter;
        // The file must be an f0_2, because its name labels the notification.
        f0_2 metadata = (f0_2) this.file;
        downloadViewModel.getClass();
        // Sizes under 100 bytes have no whole-percent step
        long step = total / 100;
        // Same percent rule as DownloadProgressListener. For example, total 50 gives a step of 0,
        // so 25 bytes gives 25 * 100 / 50 = 50.
        int i = step == 0 ? (total == 0 ? 100 : (int) (transferred * 100 / total)) : (int) (transferred / step);
        // At 100 or more, the emitter is completed instead of showing progress. The c() check
        // guards that call.
        if (i >= 100) {
            if (!((b_2.a_2) progressEmitter).c()) {
                ((b_2.a_2) progressEmitter).d();
            }
        } else {
            // Below 100, progress is shown under the file's name.
            TransferNotifier notificationHelper = TransferNotifier.getInstance(downloadViewModel.getApplication());
            notificationHelper.showProgress(i, metadata.a, true);
        }
    }
}
