/*
 * Handles a tap in the album popup: loads the audio list of the tapped bucket, closes the popup
 * and shows that bucket's title in the header.
 */
package app.callback

import android.view.View
import android.widget.AdapterView
import com.dalvato.castto.tv.screen.AudioActivity

class AudioAlbumClickListener(val activity: AudioActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
        // pos indexes dirAlbumAdapter.buckets directly, so the popup rows and that list must stay
        // in the same order.
        activity.viewModel.getAudioListOfBucket(activity.dirAlbumAdapter.buckets[pos])
        activity.dirPopupWindow.dismiss()
        activity.binding.tvTitle.text = activity.dirAlbumAdapter.buckets[pos].title
    }
}
