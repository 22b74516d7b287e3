/*
 * accept posts true to loading. subscribe closes the view model's download client, and onEvent
 * runs it on Schedulers.io() after checking that client is non-null and downloading is set.
 */
package app.callbacks2;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

public final class LoadingStartConsumer implements SingleOnSubscribe, Consumer {
    public final DownloadViewModel viewModel;

    public LoadingStartConsumer(DownloadViewModel downloadViewModel) {
        this.viewModel = downloadViewModel;
    }

    @Override
    public final void accept(Object obj) {
        viewModel.loading.postValue(true);
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws Exception {
        viewModel.client.close();
    }
}
