/*
 * Handles the error end of an upload stream, including the chunk stream UploadSuccessHandler
 * subscribes with it. The failure notification names the file. Then uploaded is cleared before the
 * path and its folder go to removePendingPath.
 */
package app.onedrive.handlers;

import app.onedrive.model.FileItem;

import io.reactivex.functions.Consumer;

import java.io.File;

import notification.TransferNotifier;

/**
 * A OneDrive upload failed: the notice shows it, and the path leaves the queue so the next one
 * goes up.
 */
public final class UploadFailureHandler implements Consumer<Throwable> {
    public final OneDriveViewModel viewModel;
    public final File file;
    public final String path;
    public final FileItem folder;

    public UploadFailureHandler(OneDriveViewModel viewModel, File file, String path, FileItem folder) {
        this.viewModel = viewModel;
        this.file = file;
        this.path = path;
        this.folder = folder;
    }

    @Override
    public final void accept(Throwable error) {
        TransferNotifier.getInstance(viewModel.getApplication()).showFailure(file.getName(), false);
        // UploadSuccessHandler's chunk loop breaks as soon as uploaded is true, so leaving it set
        // would cut the next upload off after its first chunk.
        viewModel.uploaded = false;
        viewModel.removePendingPath(path, folder);
    }
}
