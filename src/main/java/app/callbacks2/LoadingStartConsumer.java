package app.callbacks2;

import bk.l_2;
import ek.b_2;

public final class LoadingStartConsumer implements l_2, b_2 {
    public final DownloadViewModel viewModel;

    public LoadingStartConsumer(DownloadViewModel downloadViewModel) {
        this.viewModel = downloadViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted value is ignored; any emission only sets loading to true.
        viewModel.loading.i(true);
    }

    @Override
    public final void b(lk.a_2.a_3 emitter) {
        // The transfer client is closed when this completable body runs.
        viewModel.client.close();
    }
}
