package app.explorer;

import android.view.View;

import model.ListItem;

import listener.ItemActionListener;

public final class MoreClickListener implements View.OnClickListener {
    public final FileAdapter.FileViewHolder holder;
    public final ListItem item;

    @Override
    public final void onClick(View view) {
        // Fields are copied to locals first. The adapter's listener is read on each click, so one
        // set after binding still fires, and a null listener makes the tap do nothing.
        FileAdapter.FileViewHolder viewHolder = holder;
        ListItem item = this.item;
        ItemActionListener<ListItem> clickListener = viewHolder.adapter.clickListener;
        if (clickListener != null) {
            clickListener.onAction(viewHolder.binding.buttonMore, item);
        }
    }

    /**
     * The position argument is accepted but never stored; the click acts on the bound item itself.
     */
    public MoreClickListener(FileAdapter.FileViewHolder holder, ListItem item, int position) {
        this.holder = holder;
        this.item = item;
    }
}
