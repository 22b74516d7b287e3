package app.callbacks2;

import ek.a_2;

public final class FailureFlagResetTask implements a_2 {
    public final int mode;
    public final DownloadViewModel viewModel;

    public FailureFlagResetTask(DownloadViewModel downloadViewModel, int i) {
        this.mode = i;
        this.viewModel = downloadViewModel;
    }

    @Override
    public final void run() {
        // Both modes clear loading, whichever case runs.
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
