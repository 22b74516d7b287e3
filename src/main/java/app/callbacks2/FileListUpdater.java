/*
 * An RxJava Consumer whose mode picks between showing a result list and finishing a logout. Its
 * branches write straight to the view model's files LiveData or to the static
 * DropboxAuthHelper.authHelper.
 */
package app.callbacks2;

import java.util.List;

import io.reactivex.functions.Consumer;
import app.auth.DropboxAuthHelper;

public final class FileListUpdater implements Consumer {
    public final int mode;
    public final DownloadViewModel viewModel;

    public FileListUpdater(DownloadViewModel downloadViewModel, int i) {
        this.mode = i;
        this.viewModel = downloadViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 posts the list to files. Other modes ignore the value and clear
        // DropboxAuthHelper.authHelper. logout passes mode 1.
        switch (this.mode) {
            case 0:
                // setValue applies at once and must run on the main thread. logout and the other
                // callers observe on AndroidSchedulers.mainThread().
                this.viewModel.files.setValue((List) obj);
                return;
            default:
                DropboxAuthHelper dropboxAuthHelper = DropboxAuthHelper.getInstance(this.viewModel.application);
                dropboxAuthHelper.getClass();
                DropboxAuthHelper.authHelper = null;
                return;
        }
    }
}
