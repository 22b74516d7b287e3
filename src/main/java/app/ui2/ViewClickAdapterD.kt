/*
 * Routes a click by clickId, which picks both the action and the type the listener is cast to. Ids
 * 1 to 6 each expect one specific sheet or activity, and any other id treats the listener as
 * WebBrowserCastActivity. A mismatched id and listener fails with ClassCastException at click
 * time. The two navigation cases pass the intent through IntentNoopAction before starting the
 * activity.
 */
package app.ui2

import android.content.Intent
import android.view.View
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.ConnectDevicesActivity
import com.dalvato.castto.tv.screen.FavoriteActivity
import com.dalvato.castto.tv.screen.MenuActivity
import com.dalvato.castto.tv.screen.PlayMediaOnPhoneActivity
import com.dalvato.castto.tv.screen.PlayVideoOnPhoneActivity
import com.dalvato.castto.tv.screen.ShowImageActivity
import com.dalvato.castto.tv.screen.WebBrowserCastActivity
import sheet.AppBottomSheet

class ViewClickAdapterD(
    val listener: View.OnCreateContextMenuListener,
    val clickId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickId) {
            1 -> { // AppBottomSheet (dismiss sheet)
                val sheet = listener as AppBottomSheet
                sheet.dismiss()
            }
            2 -> { // ConnectDevicesActivity (open WebBrowserCast)
                val activity = listener as ConnectDevicesActivity
                val intent = Intent(activity, WebBrowserCastActivity::class.java)
                app.callback.IntentNoopAction.invoke(intent)
                // A negative request code means no result is delivered back to onActivityResult.
                activity.startActivityForResult(intent, -1, null)
            }
            3 -> { // MenuActivity (open Favorite)
                val activity = listener as MenuActivity
                val intent = Intent(activity, FavoriteActivity::class.java)
                app.callback.IntentNoopAction.invoke(intent)
                activity.startActivityForResult(intent, -1, null)
            }
            4 -> { // PlayMediaOnPhoneActivity (request media info)
                val activity = listener as PlayMediaOnPhoneActivity
                activity.viewModel.playPreviousMediaItem(
                    PlayMediaOnPhoneActivity.MediaInfoPublisher(activity)
                )
            }
            5 -> { // PlayVideoOnPhoneActivity (play/pause)
                val activity = listener as PlayVideoOnPhoneActivity
                // The icon is chosen from the state read before toggling: a playing video is
                // paused and shown ic_pause, and a stopped one is started and shown ic_play.
                if (activity.binding.video.isPlaying) {
                    activity.binding.video.pause()
                    activity.binding.icPlay.setImageResource(R.drawable.ic_pause)
                } else {
                    activity.binding.video.start()
                    activity.binding.icPlay.setImageResource(R.drawable.ic_play)
                }
            }
            6 -> { // ShowImageActivity (back)
                val activity = listener as ShowImageActivity
                activity.onBackPressed()
            }
            else -> { // WebBrowserCastActivity (finish)
                val activity = listener as WebBrowserCastActivity
                activity.finish()
            }
        }
    }
}
