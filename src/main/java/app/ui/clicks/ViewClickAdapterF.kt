/*
 * Handles clicks for several screens and dialogs from one listener class, choosing the action by
 * an integer tag fixed at construction and casting const1 to the type that tag expects. The
 * actions close a dialog or screen, launch the video player, show a rating dialog or media picker,
 * stop playback, or move the web view forward. A tag paired with the wrong const1 type throws
 * ClassCastException on click.
 */
package app.ui.clicks

import android.content.Intent
import android.view.View
import app.callback.MenuShowDialogLambda
import app.callback.RateDialogCallback
import app.media.picker.MediaPickerDialog
import app.media.picker.RatingDialog
import dalvino.CreatePlaylistDialog
import com.dalvato.castto.tv.screen.ImagesActivity
import com.dalvato.castto.tv.screen.MainActivity
import com.dalvato.castto.tv.screen.MenuActivity
import com.dalvato.castto.tv.screen.PlayAudioActivity
import com.dalvato.castto.tv.screen.PlayMediaActivity
import com.dalvato.castto.tv.screen.PlayMediaOnPhoneActivity
import com.dalvato.castto.tv.screen.PlayVideoActivity
import com.dalvato.castto.tv.screen.WebMediaActivity

class ViewClickAdapterF(private val const1: Any, private val tag: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (tag) {
            1 -> {
                val dialog = const1 as CreatePlaylistDialog
                dialog.dismiss()
            }

            2 -> {
                val activity = const1 as ImagesActivity
                activity.onBackPressed()
            }

            3 -> {
                val activity = const1 as MainActivity
                // The setter is applied before startActivityForResult, so anything it puts on the
                // intent is in place when the player starts.
                val setter = MainActivity.ResumeFlagSetterSecond(activity)
                val intent = Intent(activity, PlayVideoActivity::class.java)
                setter.invoke(intent)
                // A negative request code means no result is delivered back to MainActivity.
                activity.startActivityForResult(intent, -1, null)
            }

            4 -> {
                val activity = const1 as MenuActivity
                RatingDialog(
                    activity,
                    MenuShowDialogLambda(activity),
                    RateDialogCallback(activity)
                ).show()
            }

            5 -> {
                val activity = const1 as PlayAudioActivity
                // Skipped when no mediaControl is set.
                activity.viewModel.mediaControl?.stop(null)
            }

            6 -> {
                val activity = const1 as PlayMediaActivity
                activity.onBackPressed()
            }

            7 -> {
                val activity = const1 as PlayMediaOnPhoneActivity
                // Both LiveData values are force-unwrapped, so a click while either is null throws
                // NullPointerException.
                MediaPickerDialog(
                    activity.viewModel.playlistItems.value!!,
                    activity.viewModel.currentPlaylistItem.value!!.title
                ).show(
                    activity.supportFragmentManager,
                    MediaPickerDialog::class.java.name
                )
            }

            else -> {
                // Tag 0 and any tag above 7 also land here, and goForward runs only when the
                // history allows it.
                val activity = const1 as WebMediaActivity
                if (activity.binding.webView.canGoForward()) {
                    activity.binding.webView.goForward()
                }
            }
        }
    }

}
