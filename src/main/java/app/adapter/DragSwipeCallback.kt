/*
 * Attached through an ItemTouchHelper, this callback edits the adapter's items list directly. A
 * drag swaps two entries, and a swipe removes one. Each change is applied to the list first, then
 * announced to the adapter, and only then reported through onSwipe.
 */
package app.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import base.BaseListAdapter
import java.util.Collections

/**
 * Reorders an adapter's rows by dragging up or down and removes a row swiped left or right.
 * onSwipe gets the position that changed after each move or removal, so the screen can save the
 * new order.
 */
class DragSwipeCallback<T>(private val adapter: BaseListAdapter<T, *>) :
    ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    ) {

    var onSwipe: ((Int?) -> Unit)? = null

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // A holder that is being removed or not yet laid out has no position. The move is refused
        // so no wrong index is used.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        // ItemTouchHelper calls onMove at each step of a drag, so the list is updated step by
        // step.
        Collections.swap(adapter.items, from, to)
        adapter.notifyItemMoved(from, to)
        // The destination position is reported, not the origin.
        onSwipe?.invoke(to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // The row leaves the backing list before notifyItemRemoved, so the adapter's count already
        // matches when the animation runs.
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
        onSwipe?.invoke(position)
    }
}
