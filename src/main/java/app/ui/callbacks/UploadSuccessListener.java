/*
 * Ends a finished upload. The notification shows 100 for the file, and removeUpload drops path and
 * starts any next queued one. The new Drive File returned by the upload goes at the top of the
 * shown list.
 */
package app.ui.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.util.List;

import notification.TransferNotifier;

public final class UploadSuccessListener implements OnSuccessListener {
    public final DriveViewModel viewModel;
    public final File file;
    public final String name;
    public final String path;

    @Override
    public final void onSuccess(Object result) {
        DriveViewModel viewModel = this.viewModel;
        File file = this.file;
        String name = this.name;
        String path = this.path;
        com.google.api.services.drive.model.File record = (com.google.api.services.drive.model.File) result;
        TransferNotifier.getInstance(viewModel.getApplication()).showProgress(100, file.getName(), false);
        viewModel.removeUpload(name, path);
        // files must hold a list here; postValue hands the change to the main thread.
        List<com.google.api.services.drive.model.File> list = viewModel.files.getValue();
        list.add(0, record);
        viewModel.files.postValue(list);
    }

    public UploadSuccessListener(DriveViewModel viewModel, File file, String name, String path) {
        this.viewModel = viewModel;
        this.file = file;
        this.name = name;
        this.path = path;
    }
}
