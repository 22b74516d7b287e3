/*
 * Handles a new Metadata object by swapping it into the view model's file list in place of the
 * existing item, then clears the loading flag and notifies the listener. Through invoke, the same
 * three fields are instead forwarded to a_2.l.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.h_2;

import java.util.List;

import io.reactivex.functions.Consumer;
import app.callbacks2.DownloadViewModel;
import events.ItemClickListener;
import com.dropbox.core.v2.files.Metadata;

public final class s implements com.applovin.exoplayer2.l.p_2.a_2, Consumer {
    public final Object c;
    public final Object d;
    public final Object e;

    public s(Object downloadViewModel, Object existingItem, Object listener) {
        this.c = downloadViewModel;
        this.d = existingItem;
        this.e = listener;
    }

    @Override
    public final void accept(Object obj) {
        DownloadViewModel viewModel = (DownloadViewModel) this.c;
        final Metadata existingItem = (Metadata) this.d;
        final ItemClickListener listener = (ItemClickListener) this.e;
        final Metadata newItem = (Metadata) obj;
        List<Metadata> list = viewModel.files.getValue();
        int size = list.size();
        // The loop scans from the end: the last entry whose lower-case path equals the existing
        // item's is removed, and the new item is inserted at that same index, so its position is
        // kept. With no match the list is left as is.
        while (true) {
            size--;
            if (size >= 0) {
                if (list.get(size).getPathLower().equals(existingItem.getPathLower())) {
                    list.remove(size);
                    list.add(size, newItem);
                    break;
                }
            } else {
                break;
            }
        }
        // The list is set back before loading is posted as FALSE, and the listener, if present,
        // then receives TRUE.
        viewModel.files.setValue(list);
        viewModel.loading.postValue(Boolean.FALSE);
        if (listener != null) {
            listener.onResult(Boolean.TRUE);
        }

    }

    @Override
    public final void invoke(Object obj) {
        a_2.l((b_2.a_2) this.c, (com.applovin.exoplayer2.v_2) this.d, (h_2) this.e, (b_2) obj);
    }

}
