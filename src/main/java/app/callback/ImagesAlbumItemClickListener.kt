/*
 * Handles a tap in the album list: loads images for the tapped bucket, closes the folder popup and
 * shows that bucket's title in tvTitle.
 */
package app.callback

import android.view.View
import android.widget.AdapterView
import com.dalvato.castto.tv.screen.ImagesActivity

class ImagesAlbumItemClickListener(
    private val activity: ImagesActivity
) : AdapterView.OnItemClickListener {
    /**
     * position indexes dirAlbumAdapter.buckets directly, so the list and buckets must share order.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.viewModel.loadImagesByBucket(
            activity.dirAlbumAdapter.buckets[position]
        )

        activity.folderPopup.dismiss()
        activity.binding.tvTitle.text = activity.dirAlbumAdapter.buckets[position].title
    }
}
