/*
 * A Consumer that posts true to loading whatever value it receives. Both mode branches do the same
 * thing.
 */
package app.callbacks2;

import io.reactivex.functions.Consumer;

public final class SuccessFlagSetter implements Consumer {
    public final int mode;
    public final DownloadViewModel viewModel;

    public SuccessFlagSetter(DownloadViewModel downloadViewModel, int i) {
        this.mode = i;
        this.viewModel = downloadViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                this.viewModel.loading.postValue(true);
                return;
            default:
                this.viewModel.loading.postValue(true);
                return;
        }
    }
}
