/*
 * Sets the view model's loading flag to true. Its Consumer<Disposable> shape is what RxJava's
 * doOnSubscribe takes, so it fits the moment a subscription begins.
 */
package app.onedrive.handlers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A OneDrive listing starts: the screen shows its loading state.
 */
public final class StartHook implements Consumer<Disposable> {
    public final OneDriveViewModel viewModel;

    public StartHook(OneDriveViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Disposable ignored) {
        viewModel.loading.setValue(true);
    }
}
