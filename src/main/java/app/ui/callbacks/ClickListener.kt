package app.ui.callbacks

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.ads.AdsState
import app.binding.VideosBinding
import app.click.screens.DialogDescriptor
import app.media.picker.FileAction
import app.media.picker.FileFunctionSheet
import app.media.picker.MediaPickerDialog
import app.billing.AdConfig
import app.callback.IntentNoopAction
import dalvino.ScanDevicesDialog
import com.cloud.filecloudmanager.activity.fileManager.FileManagerActivity
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.ezteam.baseproject.photopicker.PickImageActivity
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.VideoModel
import com.dalvato.castto.tv.permission.PermissionActivity
import com.dalvato.castto.tv.screen.AudioActivity
import com.dalvato.castto.tv.screen.IntroActivity
import com.dalvato.castto.tv.screen.MainActivity
import com.dalvato.castto.tv.screen.MirroringWebBrowserActivity
import com.dalvato.castto.tv.screen.PlayAudioOnPhoneActivity
import com.dalvato.castto.tv.screen.PlayVideoActivity
import com.dalvato.castto.tv.screen.PremiumActivity
import com.dalvato.castto.tv.screen.VideosActivity
import com.dalvato.castto.tv.screen.WebBrowserCastActivity

/**
 * Runs one of several unrelated click actions picked by caseIndex. target must be the type that
 * case casts it to, or the cast throws ClassCastException.
 */
class ClickListener(
    @JvmField val target: View.OnCreateContextMenuListener?,
    @JvmField val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                // Starts the file manager in "multi choose" mode. The result comes back to the
                // Drive activity under request code 123.
                val activity = target as GoogleDriverActivity
                val intent = Intent(activity, FileManagerActivity::class.java)
                intent.action = "multi choose"
                activity.startActivityForResult(intent, 123)
            }
            1 -> {
                val dialog = target as DialogDescriptor
                dialog.builder.buttonListener.onButtonClick(dialog)
            }
            2 -> {
                val activity = target as PickImageActivity
                activity.listPopupWindow.show()
            }
            3 -> {
                val sheet = target as FileFunctionSheet<*>
                sheet.listener.onFileAction(FileAction.DELETE_FROM_PLAYLIST)
                sheet.dismiss()
            }
            4 -> {
                val dialog = target as ScanDevicesDialog
                val context = dialog.context
                val intent = Intent(context, WebBrowserCastActivity::class.java)
                // The intent is started from the dialog's context, not from an activity.
                IntentNoopAction.invoke(intent)
                context.startActivity(intent, null)
            }
            5 -> {
                val activity = target as AudioActivity
                Toast.makeText(activity, activity.getString(R.string.txt_smaple), Toast.LENGTH_SHORT).show()
            }
            6 -> {
                val activity = target as IntroActivity
                // The permission screen comes first until the "per" flag is set. After that,
                // premium users go to the main screen and everyone else to the premium offer.
                // Every branch finishes the intro so Back cannot return to it.
                if (!activity.getSharedPreferences("dataCastTV", 0).getBoolean("per", false)) {
                    activity.activityResultLauncher.launch(Intent(activity, PermissionActivity::class.java))
                    activity.finish()
                } else if (AdsState.isPremium()) {
                    activity.activityResultLauncher.launch(Intent(activity, MainActivity::class.java))
                    activity.finish()
                } else {
                    val intent = Intent(activity, PremiumActivity::class.java)
                    // The "intro" extra tells the premium screen where it was opened from.
                    intent.putExtra("from", "intro")
                    activity.activityResultLauncher.launch(intent)
                    activity.finish()
                }
            }
            7 -> (target as MainActivity).showRateDialog(false)
            8 -> (target as MirroringWebBrowserActivity).finish()
            9 -> (target as PlayAudioOnPhoneActivity).onBackPressed()
            10 -> {
                val activity = target as PlayVideoActivity
                // Both values must already be loaded. The !! operators throw if the video list or
                // the selected video is still null.
                val videos = activity.viewModel.videos.getValue()!! as List<*>
                val path = (activity.viewModel.selectedVideo.getValue()!! as VideoModel).path!!
                MediaPickerDialog(videos, path).show(
                    activity.supportFragmentManager,
                    MediaPickerDialog::class.java.name
                )
            }
            11 -> {
                val activity = target as PremiumActivity
                AdConfig.getInstance().launchPurchaseFlow(activity, "sub_yearly")
            }
            else -> {
                // Any caseIndex from 12 upward lands here, so target must be a VideosActivity.
                val activity = target as VideosActivity
                val control = activity.viewModel.mediaControl
                // With no media control, neither playback, the icon nor isPlaying changes.
                if (control != null) {
                    if (activity.isPlaying) {
                        control.pause(null)
                        (activity.binding as VideosBinding).imgPlayPause.setImageResource(R.drawable.ic_play_cast)
                    } else {
                        control.play(null)
                        (activity.binding as VideosBinding).imgPlayPause.setImageResource(R.drawable.ic_pause_cast)
                    }
                    // Flipped after the command so the next tap sends the opposite one.
                    activity.isPlaying = !activity.isPlaying
                }
            }
        }
    }
}
