/*
 * Failure listener for one Drive download task; it keeps the view model, for its application and
 * its download list, and the Drive file whose download failed.
 */
package handlers;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.api.services.drive.model.File;

import app.ui.callbacks.DriveViewModel;
import notification.TransferNotifier;

/**
 * A Drive download failed: the notification says so and the next queued download starts.
 */
public final class DownloadFailureHandler implements OnFailureListener {
    public final DriveViewModel viewModel;
    public final File record;

    public DownloadFailureHandler(DriveViewModel viewModel, File record) {
        this.viewModel = viewModel;
        this.record = record;
    }

    @Override
    public final void onFailure(Exception error) {
        // The file name is the notification's tag, so this replaces the file's progress
        // notification rather than adding a second one.
        TransferNotifier.getInstance(viewModel.getApplication()).showFailure(record.getName(), true);
        viewModel.removeDownload(record);
    }
}
