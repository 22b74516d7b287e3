/*
 * Handles a row tap in MediaAdapter by calling the adapter's item callback, unless the row's path
 * equals currentPath or the callback is unset.
 */
package app.adapter

import android.view.View

class QueueItemClickListener<T>(
    val path: kotlin.jvm.internal.Ref.ObjectRef<String>, val adapter: MediaAdapter<T>, val item: T
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (path.element != adapter.currentPath) {
            adapter.onItemClickListener?.invoke(item)
        }
    }

}
