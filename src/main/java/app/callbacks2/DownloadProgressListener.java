/*
 * Shows Dropbox transfer progress as a notification percentage, getting the TransferNotifier from
 * the owner view model's application. Each onProgress call shows the percent for the stored file
 * name, with false as the third argument. Unlike DownloadCompletionListener, reaching 100
 * completes nothing.
 */
package app.callbacks2;

import notification.TransferNotifier;
import com.dropbox.core.util.IOUtil;

public final class DownloadProgressListener implements IOUtil.ProgressListener {
    public final DownloadViewModel owner;
    public final long totalSize;
    public final String fileName;

    public DownloadProgressListener(DownloadViewModel owner, long totalSize, String fileName) {
        this.owner = owner;
        this.totalSize = totalSize;
        this.fileName = fileName;
    }

    @Override
    public final void onProgress(long transferred) {
        DownloadViewModel downloadViewModel = this.owner;
        long total = this.totalSize;
        String str = this.fileName;
        // Nothing is shown while the owner's account field is null.
        if (downloadViewModel.account == null) {
            return;
        }
        // Percent = transferred * 100 / total. For example, total 250 and 100 bytes shows 40. A
        // total of 0 shows 100.
        int i = total == 0 ? 100 : (int) (transferred * 100 / total);
        TransferNotifier notificationHelper = TransferNotifier.getInstance(downloadViewModel.getApplication());
        notificationHelper.showProgress(i, str, false);
    }
}
