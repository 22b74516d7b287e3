package handlers;

import app.onedrive.handlers.OneDriveViewModel;
import io.reactivex.functions.Action;

/**
 * A OneDrive folder listing ended, answered or failed: the loading state goes.
 */
public final class ListEndHook implements Action {
    public final OneDriveViewModel viewModel;

    public ListEndHook(OneDriveViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.loading.setValue(false);
    }
}
