/*
 * Serves two roles, each casting viewModel and callback to its own types, so a handler must be
 * built with the pair its use expects. As an Rx Consumer it puts a OneDrive response body at the
 * top of the items, or passes the response message to onError. As a Tasks failure listener it ends
 * a Drive view model's loading and reports FALSE.
 */
package app.ui.callbacks;

import base.BaseViewModel;

import com.google.android.gms.tasks.OnFailureListener;

import events.ItemClickListener;

import retrofit2.Response;

import java.util.List;

import app.onedrive.model.FileItem;
import app.onedrive.handlers.OneDriveViewModel;
import app.onedrive.operations.FileOperation;

public final class ResultHandler implements OnFailureListener, io.reactivex.functions.Consumer<Object> {
    public final BaseViewModel viewModel;
    public final Object callback;

    @Override
    public final void accept(Object result) {
        OneDriveViewModel viewModel = (OneDriveViewModel) this.viewModel;
        FileOperation.Listener callback = (FileOperation.Listener) this.callback;
        Response<?> response = (Response<?>) result;
        viewModel.getClass();
        if (response.body() != null) {
            // items must hold a list; the new item goes at index 0 so it shows first.
            List<FileItem> items = viewModel.items.getValue();
            items.add(0, (FileItem) response.body());
            viewModel.items.postValue(items);
        } else {
            callback.onError(response.message());
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        DriveViewModel viewModel = (DriveViewModel) this.viewModel;
        ItemClickListener callback = (ItemClickListener) this.callback;
        androidx.lifecycle.MutableLiveData<Boolean> loading = viewModel.loading;
        Boolean value = Boolean.FALSE;
        loading.postValue(value);
        // A null callback is allowed, and loading is still cleared.
        if (callback != null) {
            callback.onResult(value);
        }
    }

    public ResultHandler(BaseViewModel viewModel, Object callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }
}
