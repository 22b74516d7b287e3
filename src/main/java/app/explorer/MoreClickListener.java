/*
 * Handles a row's more button by passing the button and the row's item to the owning adapter's
 * actionListener, and does nothing when none is set.
 */
package app.explorer;

import android.view.View;

import com.dropbox.core.v2.files.Metadata;

import listeners.ItemActionListener;

public final class MoreClickListener implements View.OnClickListener {
    public final FileAdapter.FileViewHolder holder;
    public final Metadata item;

    @Override
    public final void onClick(View view) {
        FileAdapter.FileViewHolder viewHolder = holder;
        Metadata item = this.item;
        // Read at click time, so a listener assigned after the row was bound is still reached.
        ItemActionListener<? super Metadata> clickListener = viewHolder.adapter.actionListener;
        if (clickListener != null) {
            clickListener.onAction(viewHolder.binding.buttonMore, item);
        }
    }

    public MoreClickListener(FileAdapter.FileViewHolder holder, Metadata item, int position) {
        this.holder = holder;
        this.item = item;
    }
}
