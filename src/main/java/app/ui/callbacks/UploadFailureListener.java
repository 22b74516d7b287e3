/*
 * Ends a failed upload. The notification shows a failure for the file's name, then removeUpload
 * drops path from the queue and starts any next one with the same parent id name. The exception
 * itself is not inspected.
 */
package app.ui.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.File;

import notification.TransferNotifier;

public final class UploadFailureListener implements OnFailureListener {
    public final DriveViewModel viewModel;
    public final File file;
    public final String name;
    public final String path;

    @Override
    public final void onFailure(Exception exception) {
        DriveViewModel viewModel = this.viewModel;
        File file = this.file;
        String name = this.name;
        String path = this.path;
        TransferNotifier.getInstance(viewModel.getApplication()).showFailure(file.getName(), false);
        viewModel.removeUpload(name, path);
    }

    public UploadFailureListener(DriveViewModel viewModel, File file, String name, String path) {
        this.viewModel = viewModel;
        this.file = file;
        this.name = name;
        this.path = path;
    }
}
