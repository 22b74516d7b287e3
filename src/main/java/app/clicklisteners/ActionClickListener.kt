/*
 * Routes a click to the branch picked by the integer action and casts the untyped target to the
 * screen, dialog or holder that branch expects. Actions 0 to 12 each have their own branch, and
 * every other value falls to the web media branch. A target whose type does not match its action
 * therefore throws ClassCastException on the first click. Depending on the branch, a click
 * finishes or dismisses the target, opens the premium screen, drives media controls through the
 * target's view model, or starts the permission and ad flow. Nothing is kept between clicks beyond
 * the two constructor fields.
 */
package app.clicklisteners

import app.ads.AdManager
import app.ads.AdsState
import android.content.Intent
import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.click.PasswordFieldHolder
import app.media.picker.FileAction
import app.media.picker.FileFunctionSheet
import app.util2.AnalyticsLogger
import app.binding.MainBinding
import app.media.DisconnectListener
import app.callback.PlayMediaEnableListener
import app.callback.PlayMediaDisableListener
import dalvino.DisconnectDialog
import dalvino.QuestionDialogFragment
import dalvino.ScanDevicesDialog
import com.cloud.filecloudmanager.activity.fileManager.FileManagerActivity
import com.cloud.filecloudmanager.activity.fileManager.FileLister
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.AudioActivity
import com.dalvato.castto.tv.screen.ImagesActivity
import com.dalvato.castto.tv.screen.MainActivity
import com.dalvato.castto.tv.screen.MirroringActivity
import com.dalvato.castto.tv.screen.PlayAudioActivity
import com.dalvato.castto.tv.screen.PlayMediaActivity
import com.dalvato.castto.tv.screen.PlayVideoActivity
import com.dalvato.castto.tv.screen.PlaylistActivity
import com.dalvato.castto.tv.screen.PremiumActivity
import com.dalvato.castto.tv.screen.TutorialMirroringActivity
import com.dalvato.castto.tv.screen.WebMediaActivity
import utils.DeviceConnectHelper
import permissions.PermissionRequester

/**
 * Each instance binds one target to one action, and whoever constructs it must keep that pair
 * consistent.
 */
class ActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as FileManagerActivity
                // With nothing selected, the screen stays open and only a toast is shown.
                if (activity.selectedPaths.isEmpty()) {
                    activity.showToast(activity.getString(R.string.error_choose_least_item))
                } else {
                    val list = ArrayList<Any?>()
                    for (path in activity.selectedPaths) {
                        // Each selected path is expanded through FileLister.listFiles and the
                        // results are appended in selection order. The list's length is therefore
                        // the sum of what each call returns, not the number of selected paths.
                        list.addAll(FileLister.listFiles(path))
                    }
                    val intent = Intent()
                    intent.putExtra("list file select", list)
                    // -1 is Activity.RESULT_OK, and the caller reads the list back from the "list
                    // file select" extra.
                    activity.setResult(-1, intent)
                    activity.finish()
                }
            }
            1 -> {
                val holder = target as PasswordFieldHolder
                val editText = holder.editText
                if (editText != null) {
                    // Toggles password masking while keeping the cursor position
                    val selectionEnd = editText.selectionEnd
                    val field = holder.editText
                    // The field counts as masked exactly when its current method is a
                    // PasswordTransformationMethod. Clearing the method shows the text, otherwise
                    // the shared singleton masks it again.
                    if (field != null && field.transformationMethod is PasswordTransformationMethod) {
                        holder.editText.transformationMethod = null
                    } else {
                        holder.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, and in that case no
                    // cursor position is restored.
                    if (selectionEnd >= 0) {
                        holder.editText.setSelection(selectionEnd)
                    }
                    // This runs after the swap so the icon reflects the new masking state.
                    holder.refreshIconState()
                }
            }
            2 -> {
                val sheet = target as FileFunctionSheet<*>
                // The sheet's listener receives CAST before the sheet is dismissed.
                sheet.listener.onAction(FileAction.CAST)
                sheet.dismiss()
            }
            3 -> (target as QuestionDialogFragment).dismiss()
            4 -> {
                val activity = target as AudioActivity
                val intent = Intent(activity, PremiumActivity::class.java)
                // A negative request code means no result is delivered back, so this acts like a
                // plain startActivity.
                activity.startActivityForResult(intent, -1, null)
            }
            5 -> {
                val activity = target as ImagesActivity
                val intent = Intent(activity, PremiumActivity::class.java)
                // This is the same premium launch as action 4, again with no result returned.
                activity.startActivityForResult(intent, -1, null)
            }
            6 -> {
                val activity = target as MainActivity
                // Once permissions are granted, non-premium users see the interstitial first and
                // the next step is handed to VideoPermissionCallback. Premium users log the event
                // and request video access directly.
                if (activity.hasMediaPermissions()) {
                    if (!AdsState.isPremium()) {
                        AdManager.getInstance().showInterstitial(
                            activity,
                            AdsState.interstitialAd,
                            MainActivity.VideoPermissionCallback(activity)
                        )
                    } else {
                        AnalyticsLogger.logEvent("App", "Main_Video")
                        activity.requestVideosPermission()
                    }
                } else if (Build.VERSION.SDK_INT >= 33) {
                    // On API 33 and later, the READ_MEDIA permissions are requested instead of the
                    // storage ones. Each route passes its own request-code field so the permission
                    // result can be told apart.
                    PermissionRequester.request(
                        activity,
                        arrayOf(
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO",
                            "android.permission.READ_MEDIA_AUDIO"
                        ),
                        activity.videoRequestCodeAlt
                    )
                    (activity.binding as MainBinding).noticeView.visibility = 8
                } else {
                    // Below API 33 the legacy storage permissions are requested. In both branches
                    // the notice view is then set to 8, which is View.GONE.
                    PermissionRequester.request(
                        activity,
                        arrayOf(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                        ),
                        activity.videoRequestCode
                    )
                    (activity.binding as MainBinding).noticeView.visibility = 8
                }
            }
            7 -> {
                val activity = target as MirroringActivity
                val intent = Intent(activity, PremiumActivity::class.java)
                // This is the same premium launch as actions 4 and 5.
                activity.startActivityForResult(intent, -1, null)
            }
            8 -> {
                val activity = target as PlayAudioActivity
                val control = activity.viewModel.volumeControl()
                // Nothing happens when volumeControl() returns null. The requested state is the
                // inverse of activity.muted, which this line does not change itself.
                control?.setMute(!activity.muted, PlayAudioActivity.MuteToggleListener(activity))
            }
            9 -> {
                val activity = target as PlayMediaActivity
                val mediaControl = activity.viewModel.mediaControl
                if (mediaControl != null) {
                    // isPlaying decides between pause and play, and a null mediaControl makes the
                    // click do nothing.
                    if (activity.isPlaying) {
                        mediaControl.pause(PlayMediaDisableListener(activity))
                    } else {
                        mediaControl.play(PlayMediaEnableListener(activity))
                    }
                }
            }
            // Playback is stopped with no response listener, and nothing happens without a media
            // control.
            10 -> (target as PlayVideoActivity).viewModel.mediaControl?.stop(null)
            11 -> (target as PlaylistActivity).showCreatePlaylistDialog({}, false)
            12 -> (target as TutorialMirroringActivity).finish()
            else -> {
                // This branch is reached for every action not matched above, including negative
                // values.
                val activity = target as WebMediaActivity
                // With a connected device offer to disconnect, otherwise start scanning for devices
                activity.viewModel.connectedDevice?.let { device ->
                    val deviceName = device.modelName ?: "Unknown TV"
                    val dialog = DisconnectDialog(activity, deviceName)
                    dialog.onConfirmCallback = DisconnectListener(activity)
                    dialog.show()
                } ?: run {
                    // The helper is prepared before the scan dialog is shown.
                    DeviceConnectHelper.prepare(activity)
                    ScanDevicesDialog(activity).show()
                }
            }
        }
    }
}
