package app.callbacks2;

import ek.a_2;

public final class FlagResetTask implements a_2 {
    public final int mode;
    public final DownloadViewModel viewModel;

    public FlagResetTask(DownloadViewModel downloadViewModel, int i) {
        this.mode = i;
        this.viewModel = downloadViewModel;
    }

    @Override
    public final void run() {
        // Both modes clear loading. loadFileList passes this task with mode 1.
        switch (this.mode) {
            case 0:
                this.viewModel.loading.i(false);
                return;
            default:
                this.viewModel.loading.i(false);
                return;
        }
    }
}
