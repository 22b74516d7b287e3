/*
 * Dispatches a click to the branch selected by the integer action and casts the target to the
 * activity or dialog that branch needs. Actions 0 to 10 have their own branches, and every other
 * value is handled as the web media screen. The constructor accepts any
 * View.OnCreateContextMenuListener, but each branch still casts, so a mismatched pair throws
 * ClassCastException when clicked. The branches update file selection, launch the file picker or
 * premium screen, confirm or dismiss dialogs, start the image permission and ad flow, and drive
 * playback through the target's view model.
 */
package app.clicklisteners

import com.dalvato.castto.tv.screen.LoggingResponseListener
import app.ads.AdManager
import app.ads.AdsState
import app.util2.AnalyticsLogger
import android.content.Intent
import android.os.Build
import android.view.View
import app.media.picker.MediaPickerDialog
import app.media.picker.SelectDialog
import app.binding.MainBinding
import dalvino.DisconnectDialog
import com.cloud.filecloudmanager.activity.fileManager.FileManagerActivity
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import com.dalvato.castto.tv.screen.ImagesActivity
import com.dalvato.castto.tv.screen.MainActivity
import com.dalvato.castto.tv.screen.PlayAudioActivity
import com.dalvato.castto.tv.screen.PlayMediaActivity
import com.dalvato.castto.tv.screen.PlayVideoActivity
import com.dalvato.castto.tv.screen.PlaylistActivity
import com.dalvato.castto.tv.screen.PremiumActivity
import com.dalvato.castto.tv.screen.TutorialMirroringActivity
import com.dalvato.castto.tv.screen.WebMediaActivity
import app.binding.FileManagerBinding
import permissions.PermissionRequester

class ClickDispatcher(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as FileManagerActivity
                // Toggles between selecting every selectable entry and clearing the selection
                if (!activity.isAllSelected) {
                    activity.selectedPaths.clear()
                    // Only entries that are neither directories nor flagged isParentLink are
                    // selected, so the selected count can be lower than the adapter's item count.
                    for (info in activity.adapter.items) {
                        if (!info.isDirectory && !info.isParentLink) {
                            activity.selectedPaths.add(info.path)
                        }
                    }
                    activity.updateSelectAll(true)
                } else {
                    activity.selectedPaths.clear()
                    activity.updateSelectAll(false)
                }
                (activity.binding as FileManagerBinding).toolbar.title =
                    "${activity.selectedPaths.size}/${activity.adapter.itemCount()}"
                // The title set above reads selected/total. For example, 3 files in a list of 5
                // entries that also holds one directory and one isParentLink entry give "3/5". The
                // refresh then redraws the rows to match selectedPaths.
                activity.adapter.refresh()
            }
            1 -> (target as OneDriveActivity).let {
                // The file manager is opened in "multi choose" mode, and its result comes back to
                // OneDriveActivity with request code 123.
                val intentMultiple = Intent(target, FileManagerActivity::class.java)
                intentMultiple.action = "multi choose"
                target.startActivityForResult(intentMultiple, 123)
            }
            2 -> (target as MediaPickerDialog<*>).dismiss()
            3 -> {
                val dialog = target as DisconnectDialog
                // The confirm callback runs first if one was set, and the dialog is dismissed
                // either way.
                dialog.onConfirmCallback?.invoke()
                dialog.dismiss()
            }
            4 -> (target as ImagesActivity).showCastDialog(true)
            5 -> {
                val activity = target as MainActivity
                // This follows the same flow as the video button but uses ImagePermissionCallback
                // and the image request-code fields. For premium users the permission request
                // comes before the analytics event.
                if (activity.hasMediaPermissions()) {
                    if (!AdsState.isPremium()) {
                        AdManager.getInstance().showInterstitial(
                            activity,
                            AdsState.interstitialAd,
                            MainActivity.ImagePermissionCallback(activity)
                        )
                    } else {
                        activity.requestImagesPermission()
                        AnalyticsLogger.logEvent("App", "Main_Image")
                    }
                } else if (Build.VERSION.SDK_INT >= 33) {
                    // API 33 and later asks for the READ_MEDIA permissions and older versions ask
                    // for storage access. Either way the notice view is then set to View.GONE (8).
                    PermissionRequester.request(
                        activity,
                        arrayOf(
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO",
                            "android.permission.READ_MEDIA_AUDIO"
                        ),
                        activity.imageRequestCodeAlt
                    )
                    (activity.binding as MainBinding).noticeView.visibility = 8
                } else {
                    PermissionRequester.request(
                        activity,
                        arrayOf(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                        ),
                        activity.imageRequestCode
                    )
                    (activity.binding as MainBinding).noticeView.visibility = 8
                }
            }
            6 -> {
                val activity = target as PlayAudioActivity
                activity.viewModel.playNextAudio(PlayAudioActivity.SongSelectHandler(activity))
            }
            // Playback is stopped with no listener, and a null media control makes this do
            // nothing.
            7 -> (target as PlayMediaActivity).viewModel.mediaControl?.stop(null)
            8 -> {
                val activity = target as PlayVideoActivity
                // Skips forward 15 seconds without passing the end of the media
                var position = activity.currentPosition + 15000
                val duration = activity.duration
                // For example, at 50,000 with a duration of 60,000, the target of 65,000 is
                // clamped to 60,000, while at 10,000 the seek goes to 25,000. If duration is 0,
                // every press seeks to 0.
                if (position > duration) {
                    position = duration
                }
                // LoggingResponseListener receives the seek response, and a null mediaControl
                // skips the seek entirely.
                activity.viewModel.mediaControl?.seek(position, LoggingResponseListener())
            }
            9 -> (target as PlaylistActivity).showCreatePlaylistDialog({}, false)
            10 -> (target as TutorialMirroringActivity).finish()
            else -> {
                // Any action other than 0 to 10 lands here.
                val activity = target as WebMediaActivity
                // Non-premium users are sent to the premium screen with a negative request code,
                // so no result comes back. Premium users get a picker over videoList titled
                // "Found".
                if (!AdsState.isPremium()) {
                    val intent = Intent(activity, PremiumActivity::class.java)
                    activity.startActivityForResult(intent, -1, null)
                } else {
                    // The dialog is tagged with its class name in the activity's fragment manager,
                    // and the chosen video goes to VideoSelectedAction.
                    SelectDialog.newInstance(activity.videoList, "Found").apply { setVideoSelectedCallback(WebMediaActivity.VideoSelectedAction(activity)) }
                        .show(activity.supportFragmentManager, SelectDialog::class.java.name)
                }
            }
        }
    }
}
