/*
 * Handles a more-icon tap in MediaAdapter. Unless the row is the current path, it passes the item
 * and the holder's adapter position at tap time to the more-click callback, if one is set.
 */
package app.adapter

import android.view.View

class QueueItemMoreClickListener<T> (
    val path: kotlin.jvm.internal.Ref.ObjectRef<String>,
    val adapter: MediaAdapter<T>,
    val item: T,
    val holder: MediaAdapter<T>.QueueViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (path.element != adapter.currentPath) {
            adapter.onItemMoreClickListener?.invoke(item, holder.adapterPosition)
        }
    }

}
