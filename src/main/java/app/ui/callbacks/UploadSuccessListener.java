package app.ui.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.util.List;

import notification.TransferNotifier;

/**
 * Finishes the notification at 100 and dequeues the path, which may start the next upload. It then
 * puts the new record at the top of the list.
 */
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
        sd.a_2 record = (sd.a_2) result;
        TransferNotifier.getInstance(viewModel.getApplication()).showProgress(100, file.getName(), false);
        viewModel.removeUpload(name, path);
        List<sd.a_2> list = viewModel.files.d();
        // Mutates the current list in place and re-posts it so observers refresh. The list must
        // already be set.
        list.add(0, record);
        viewModel.files.k(list);
    }

    public UploadSuccessListener(DriveViewModel viewModel, File file, String name, String path) {
        this.viewModel = viewModel;
        this.file = file;
        this.name = name;
        this.path = path;
    }
}
