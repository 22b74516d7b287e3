/*
 * The listener is read at click time, so one assigned after binding still applies.
 */
package app.adapter

import android.view.View
import images.ImageItem

/**
 * A tap on an online photo: hands it to the adapter's listener, if one is set.
 */
class PhotoClickListener(private val adapter: PhotoOnlineAdapter, private val item: ImageItem) :
    View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClickListener?.invoke(item)
    }
}
