/*
 * The success handler for a Drive delete. It removes every entry with the deleted file's id from
 * the view model's file list, then clears loading and reports TRUE to the callback.
 */
package com.applovin.exoplayer2.actions;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.services.drive.model.File;

import java.util.List;

import app.ui.callbacks.DriveViewModel;
import events.ItemClickListener;

/**
 * The Drive view model's delete succeeded: the file leaves the shown list, loading ends and the
 * screen hears TRUE.
 */
public final class f0_2 implements OnSuccessListener<Object> {
    public final DriveViewModel viewModel;
    public final File record;
    public final ItemClickListener callback;

    public f0_2(DriveViewModel viewModel, File record, ItemClickListener callback) {
        this.viewModel = viewModel;
        this.record = record;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object ignored) {
        List<File> files = viewModel.files.getValue();
        if (files != null) {
            // Matched by id: the list may hold a newer copy of the same Drive file.
            for (int i = files.size() - 1; i >= 0; i--) {
                // A record without an id matches nothing, and the list is left as it was.
                if (record.getId() != null && record.getId().equals(files.get(i).getId())) {
                    files.remove(i);
                }
            }
            // setValue with the same list instance still notifies observers, which then see the
            // shortened list.
            viewModel.files.setValue(files);
        }
        viewModel.loading.setValue(false);
        // The callback is optional; the list and loading updates happen either way.
        if (callback != null) {
            callback.onResult(Boolean.TRUE);
        }
    }
}
