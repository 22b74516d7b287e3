/*
 * An RxJava Action that posts false to the view model's loading LiveData when run. Both branches
 * do the same thing, so the constructor's mode changes nothing. postValue applies the value later
 * on the main thread.
 */
package app.callbacks2;

import io.reactivex.functions.Action;

public final class FailureFlagResetTask implements Action {
    public final int mode;
    public final DownloadViewModel viewModel;

    public FailureFlagResetTask(DownloadViewModel downloadViewModel, int i) {
        this.mode = i;
        this.viewModel = downloadViewModel;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.viewModel.loading.postValue(false);
                return;
            default:
                this.viewModel.loading.postValue(false);
                return;
        }
    }
}
