/*
 * Handles a tap in the VideosActivity album list: loads that bucket's videos, closes the directory
 * popup and shows the bucket title.
 */
package app.callback

import android.view.View
import android.widget.AdapterView
import com.dalvato.castto.tv.screen.VideosActivity

class VideosAlbumItemClickListener(
    private val activity: VideosActivity
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.viewModel.loadVideosByBucket(
            activity.dirAlbumAdapter.buckets[position]
        )

        // dirPopup is nullable, so dismissal is skipped when it is absent.
        activity.dirPopup?.dismiss()
        activity.binding.tvTitle.text = activity.dirAlbumAdapter.buckets[position].title
    }
}
