package app.ui.callbacks;

import base.BaseViewModel;

import com.google.android.gms.tasks.OnFailureListener;

import events.ItemClickListener;

import fp.a0_2;

import java.util.List;

import model.FileItem;
import app.onedrive.handlers.OneDriveViewModel;
import operations.FileOperation;

/**
 * Each method casts the fields to its own types: a OneDrive view model for accept, a Drive view
 * model for onFailure.
 */
public final class ResultHandler implements OnFailureListener, ek.b_2 {
    public final BaseViewModel viewModel;
    public final Object callback;

    @Override
    public final void accept(Object result) {
        OneDriveViewModel viewModel = (OneDriveViewModel) this.viewModel;
        FileOperation.Callback callback = (FileOperation.Callback) this.callback;
        a0_2 response = (a0_2) result;
        viewModel.getClass();
        // A non-null body is the created item and goes first in the list. Otherwise the callback
        // receives response.a.e as the error.
        if (response.b != null) {
            List<FileItem> items = viewModel.items.d();
            items.add(0, (FileItem) response.b);
            viewModel.items.k(items);
        } else {
            callback.onError(response.a.e);
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        DriveViewModel viewModel = (DriveViewModel) this.viewModel;
        ItemClickListener callback = (ItemClickListener) this.callback;
        androidx.lifecycle.v_2<Boolean> loading = viewModel.loading;
        Boolean value = Boolean.FALSE;
        // Loading is cleared before the callback runs, so the UI does not stay busy after a
        // failure. The callback receives FALSE.
        loading.i(value);
        if (callback != null) {
            callback.onResult(value);
        }
    }

    public ResultHandler(BaseViewModel viewModel, Object callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }
}
