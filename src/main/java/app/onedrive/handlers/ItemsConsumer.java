package app.onedrive.handlers;

import app.onedrive.operations.ItemListResponse;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

/**
 * A OneDrive listing's answer: its items become the shown list. A refused listing leaves the list
 * as it was.
 */
public final class ItemsConsumer implements Consumer<Response<ItemListResponse>> {
    public final OneDriveViewModel viewModel;

    public ItemsConsumer(OneDriveViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Response<ItemListResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            viewModel.items.setValue(new java.util.ArrayList<>(response.body().items));
        }
    }
}
