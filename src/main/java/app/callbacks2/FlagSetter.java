/*
 * A Consumer that posts true to loading and ignores the subscription it receives. logout uses it
 * in doOnSubscribe, and both modes behave the same.
 */
package app.callbacks2;

import io.reactivex.functions.Consumer;

public final class FlagSetter implements Consumer {
    public final int mode;
    public final DownloadViewModel viewModel;

    public FlagSetter(DownloadViewModel downloadViewModel, int i) {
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
