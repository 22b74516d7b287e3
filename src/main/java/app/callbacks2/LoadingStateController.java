/*
 * Posts true to loading when used as a Consumer and false when run as an Action, so one instance
 * can mark both the start and the end of a request.
 */
package app.callbacks2;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class LoadingStateController implements Action, Consumer {
    public final DownloadViewModel viewModel;

    public LoadingStateController(DownloadViewModel downloadViewModel) {
        this.viewModel = downloadViewModel;
    }

    @Override
    public final void accept(Object obj) {
        this.viewModel.loading.postValue(true);
    }

    @Override
    public final void run() {
        this.viewModel.loading.postValue(false);
    }
}
