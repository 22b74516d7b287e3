/*
 * Sets the view model's loading flag to false each time it runs. It is an RxJava Action, the shape
 * a stream's end hooks take.
 */
package app.onedrive.handlers;

import io.reactivex.functions.Action;

/**
 * A OneDrive listing ended, answered or failed: the loading state goes.
 */
public final class EndHook implements Action {
    public final OneDriveViewModel viewModel;

    public EndHook(OneDriveViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.loading.setValue(false);
    }
}
