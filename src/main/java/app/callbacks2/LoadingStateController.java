package app.callbacks2;

import ek.a_2;
import ek.b_2;

/**
 * One object serves as both start and end hook: accept sets loading and run clears it.
 */
public final class LoadingStateController implements a_2, b_2 {
    public final DownloadViewModel viewModel;

    public LoadingStateController(DownloadViewModel downloadViewModel) {
        this.viewModel = downloadViewModel;
    }

    @Override
    public final void accept(Object obj) {
        this.viewModel.loading.i(true);
    }

    @Override
    public final void run() {
        this.viewModel.loading.i(false);
    }
}
