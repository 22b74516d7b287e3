/*
 * Routes clicks from many screens and dialogs through one listener, where kind picks the action
 * and target is cast to that screen's type; the clicked view is never read, and any kind above 8
 * falls back to RecentActivity.onBackPressed.
 */
package app.onedrive.handlers

import android.content.Intent
import android.view.View
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import com.facebook.internal.j0_2
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.ConnectDevicesActivity
import com.dalvato.castto.tv.screen.MenuActivity
import com.dalvato.castto.tv.screen.PhotoOnlineActivity
import com.dalvato.castto.tv.screen.PlayMediaOnPhoneActivity
import com.dalvato.castto.tv.screen.PlayVideoOnPhoneActivity
import com.dalvato.castto.tv.screen.RecentActivity
import app.media.picker.MediaPickerDialog
import app.binding.SearchListBinding
import app.binding.ActivityMediaBinding
import action.ActionCallback

class ClickDispatcher(val target: Any, val kind: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> { val activity = target as OneDriveActivity; val state = OneDriveActivity.DEFAULT_STATE; activity.onBackPressed() }
            1 -> { val dialog = target as j0_2; val state = j0_2.o; dialog.cancel() }
            2 -> (target as ActionCallback).onAction()
            3 -> { val dialog = target as MediaPickerDialog<*>; val index = MediaPickerDialog.DEFAULT_INDEX; dialog.dismiss() }
            4 -> { val activity = target as ConnectDevicesActivity; val position = ConnectDevicesActivity.defaultPosition; activity.finish() }
            // Opens RecentActivity with request code -1; Android treats a negative code like
            // startActivity, so no result comes back to MenuActivity.
            5 -> { val activity = target as MenuActivity; val value = MenuActivity.defaultValue; val options: Intent.() -> Unit = {}; val intent = Intent(activity, RecentActivity::class.java); options.invoke(intent); activity.startActivityForResult(intent, -1, null) }
            // Clears the search field by setting its text to empty.
            6 -> { val activity = target as PhotoOnlineActivity; val index = PhotoOnlineActivity.DEFAULT_INDEX; (activity.binding as SearchListBinding).edtSearch.setText("") }
            // Toggles playback by the video view's current state: a playing video is paused,
            // otherwise it is started, and the play button image is set inside the same branch.
            7 -> { val activity = target as PlayMediaOnPhoneActivity; val index = PlayMediaOnPhoneActivity.defaultIndex; if ((activity.binding as ActivityMediaBinding).videoView.isPlaying) { (activity.binding as ActivityMediaBinding).videoView.pause(); (activity.binding as ActivityMediaBinding).playButton.setImageResource(R.drawable.ic_pause) } else { (activity.binding as ActivityMediaBinding).videoView.start(); (activity.binding as ActivityMediaBinding).playButton.setImageResource(R.drawable.ic_play) } }
            // Starts a download only when the view model holds a current video; with null the
            // click does nothing.
            8 -> { val activity = target as PlayVideoOnPhoneActivity; val index = PlayVideoOnPhoneActivity.ZERO; activity.viewModel.currentVideo.value?.let { activity.startDownload(it) } }
            else -> { val activity = target as RecentActivity; val position = RecentActivity.DEFAULT_POSITION; activity.onBackPressed() }
        }
    }
}
