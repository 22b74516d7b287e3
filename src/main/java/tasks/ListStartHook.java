package tasks;

import app.onedrive.handlers.OneDriveViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A OneDrive folder listing starts: the screen shows its loading state.
 */
public final class ListStartHook implements Consumer<Disposable> {
    public final OneDriveViewModel viewModel;

    public ListStartHook(OneDriveViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Disposable ignored) {
        viewModel.loading.setValue(true);
    }
}
