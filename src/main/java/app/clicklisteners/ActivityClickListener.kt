/*
 * Dispatches clicks for several screens and dialogs through one View.OnClickListener: the
 * constructor pairs an untyped target with a caseId, and onClick casts the target to the type that
 * case expects, then calls into that screen, its view model or a dialog. Because the cast happens
 * only at click time, a target that doesn't match its caseId throws ClassCastException on the
 * first tap rather than at construction. Every caseId outside 0 to 10 falls to the last branch,
 * which expects a WebMediaActivity.
 */
package app.clicklisteners

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import app.ads.AdManager
import app.util2.AnalyticsLogger
import app.media.picker.FileFunctionSheet
import app.media.picker.MediaPickerDialog
import app.binding.MainBinding
import app.binding.WebMediaBinding
import dalvino.QuestionDialogFragment
import com.cloud.filecloudmanager.activity.fileManager.FileManagerActivity
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.AudioActivity
import com.dalvato.castto.tv.screen.ImagesActivity
import com.dalvato.castto.tv.screen.MainActivity
import com.dalvato.castto.tv.screen.MirroringActivity
import com.dalvato.castto.tv.screen.PlayAudioActivity
import com.dalvato.castto.tv.screen.PlayMediaActivity
import com.dalvato.castto.tv.screen.PlayVideoActivity
import com.dalvato.castto.tv.screen.PremiumActivity
import com.dalvato.castto.tv.screen.VideosActivity
import com.dalvato.castto.tv.screen.WebMediaActivity
import app.ads.AdsState
import permissions.PermissionRequester
import app.callback.PlayVideoUnmuteResponseListener
import app.callback.PlayVideoMuteResponseListener

class ActivityClickListener(
     val target: Any,
     val caseId: Int,
) : View.OnClickListener {
    override fun onClick(
         view: android.view.View,
    ) {
        when (caseId) {
            0 -> {
                val activity = target as FileManagerActivity
                // postValue hands the false value to the LiveData asynchronously, so observers see
                // selection mode end on a later main-thread pass, not within this click.
                activity.viewModel.isSelectMode.postValue(false)
            }
            1 -> {
                val sheet = target as FileFunctionSheet<*>
                // The sheet's listener is told before the sheet is dismissed, so the action
                // reaches it while the sheet is still showing.
                sheet.listener.onAction(app.media.picker.FileAction.PLAY_ON_PHONE)
                sheet.dismiss()
            }
            2 -> {
                val sheet = target as QuestionDialogFragment
                sheet.dismiss()
                // The dialog is dismissed first and onConfirm runs after; when onConfirm is null
                // the tap only closes the dialog.
                sheet.onConfirm?.invoke(Unit)
            }
            3 -> {
                val activity = target as AudioActivity
                activity.dirPopupWindow.show()
            }
            4 -> {
                val activity = target as ImagesActivity
                Toast.makeText(activity, activity.getString(R.string.txt_smaple), Toast.LENGTH_SHORT).show()
            }
            5 -> {
                val activity = target as MainActivity
                // With media permissions held, the ad path and the audio path are picked by
                // AdsState.isPremium(); without them, the permission prompt is shown and the
                // in-screen permission layout is hidden.
                if (activity.hasMediaPermissions()) {
                    if (!AdsState.isPremium()) {
                        AdManager.getInstance().showInterstitial(
                            activity, AdsState.interstitialAd,
                            MainActivity.AudioPermissionCallback(activity)
                        )
                    } else {
                        activity.requestAudioPermission()
                        AnalyticsLogger.logEvent("App", "Main_Audio")
                    }
                } else {
                    // From Android 13 (TIRAMISU) the granular READ_MEDIA permissions are asked for
                    // under audioRequestCodeAlt; older releases ask for the storage permissions
                    // under audioRequestCode, so the result handler can tell the two requests
                    // apart.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        PermissionRequester.request(
                            activity,
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_AUDIO
                            ),
                            activity.audioRequestCodeAlt
                        )
                        (activity.binding as MainBinding).noticeView.visibility = android.view.View.GONE
                    } else {
                        PermissionRequester.request(
                            activity,
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ),
                            activity.audioRequestCode
                        )
                        (activity.binding as MainBinding).noticeView.visibility = android.view.View.GONE
                    }
                }
            }
            6 -> {
                (target as MirroringActivity).finish()
            }
            7 -> {
                val activity = target as PlayAudioActivity
                // Both values are unwrapped with !!, so this branch needs a loaded audio list and
                // a current audio with a non-null path; otherwise the tap throws
                // NullPointerException.
                var modelList = activity.viewModel.audioList.value!!
                var selectedModel = activity.viewModel.currentAudio.value!!.path!!
                val mediaPickerDialog = MediaPickerDialog(modelList, selectedModel)
                mediaPickerDialog.show(activity.supportFragmentManager, MediaPickerDialog::class.java.name)
            }
            8 -> {
                val activity = target as PlayMediaActivity
                activity.viewModel.playNextMediaItem(PlayMediaActivity.MediaInfoForwarder(activity))
            }
            9 -> {
                val activity = target as PlayVideoActivity
                val player = activity.viewModel.mediaControl
                player?.let {
                    // isPaused picks the direction of the toggle; when mediaControl is null the
                    // tap does nothing.
                    if (activity.isPaused) it.play(PlayVideoUnmuteResponseListener(activity))
                    else it.pause(PlayVideoMuteResponseListener(activity))
                }
            }
            10 -> {
                val activity = target as VideosActivity
                val intent = Intent(activity, PremiumActivity::class.java)
                // A request code of -1 is negative, so Android starts PremiumActivity without
                // delivering a result back to onActivityResult.
                activity.startActivityForResult(intent, -1, null)
            }
            else -> {
                // Clears the URL field and hides its clear button together.
                val activity = target as WebMediaActivity
                (activity.binding as WebMediaBinding).edtUrl.setText("")
                (activity.binding as WebMediaBinding).buttonClear.visibility = View.GONE
            }
        }
    }
}
