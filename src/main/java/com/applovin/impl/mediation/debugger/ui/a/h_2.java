/*
 * An RxJava BiConsumer for the end of one upload: result is set on success, error on failure. It
 * resets the view model's account and fetching flag, removes the finished path from fileUpload,
 * and passes a FileMetadata result on. It then starts the next upload while paths remain.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import com.dropbox.core.v2.files.FileMetadata;

import app.callbacks2.DownloadViewModel;
import events.ItemClickListener;
import io.reactivex.functions.BiConsumer;
import notification.TransferNotifier;

/**
 * The Dropbox view model's upload ended: on success the notification shows 100 and the screen gets
 * the new file; either way the path leaves the queue and the next queued file goes up.
 */
public final class h_2 implements BiConsumer<Object, Throwable> {
    public final DownloadViewModel viewModel;
    public final ItemClickListener<FileMetadata> listener;
    public final String path;
    public final String folder;

    public h_2(DownloadViewModel viewModel, ItemClickListener<FileMetadata> listener, String path, String folder) {
        this.viewModel = viewModel;
        this.listener = listener;
        this.path = path;
        this.folder = folder;
    }

    @Override
    public final void accept(Object result, Throwable error) {
        viewModel.account = null;
        viewModel.fetching.setValue(false);
        // Walks backwards, so each removal keeps the remaining indices valid; every queued copy of
        // the path is dropped.
        for (int i = viewModel.fileUpload.size() - 1; i >= 0; i--) {
            if (path.equals(viewModel.fileUpload.get(i))) {
                viewModel.fileUpload.remove(i);
            }
        }
        // A failed upload emits nothing usable (the body shows its failure notice itself).
        if (result instanceof FileMetadata) {
            FileMetadata uploaded = (FileMetadata) result;
            TransferNotifier.getInstance(viewModel.getApplication()).showProgress(100, uploaded.getName(), false);
            if (listener != null) {
                listener.onResult(uploaded);
            }
        }
        // The queue drives itself: each finished upload, whether it succeeded or failed, calls
        // uploadFile again with the same folder and listener until fileUpload is empty.
        if (!viewModel.fileUpload.isEmpty()) {
            viewModel.uploadFile(folder, listener);
        }
    }
}
