package app.callbacks2;

import java.util.List;

import ek.b_2;
import app.auth.DropboxAuthHelper;

public final class FileListUpdater implements b_2 {
    public final int mode;
    public final DownloadViewModel viewModel;

    public FileListUpdater(DownloadViewModel downloadViewModel, int i) {
        this.mode = i;
        this.viewModel = downloadViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 posts the list to files. Other modes ignore the value and clear
        // DropboxAuthHelper.instance. loadFileList passes mode 1.
        switch (this.mode) {
            case 0:
                this.viewModel.files.k((List) obj);
                return;
            default:
                DropboxAuthHelper dropboxAuthHelper = DropboxAuthHelper.getInstance(this.viewModel.application);
                dropboxAuthHelper.getClass();
                DropboxAuthHelper.instance = null;
                return;
        }
    }
}
