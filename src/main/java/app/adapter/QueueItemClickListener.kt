package app.adapter

import android.view.View

class QueueItemClickListener<T>(
    val path: nl.b0_2<String>, val adapter: MediaAdapter<T>, val item: T
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clicks on the row whose path equals currentPath are ignored.
        if (path.c != adapter.currentPath) {
            adapter.onItemClickListener?.invoke(item)
        }
    }

}
