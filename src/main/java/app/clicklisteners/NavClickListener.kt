/*
 * Handles back, navigation and confirm taps for several screens, choosing the action by caseId and
 * casting target, typed only as View.OnCreateContextMenuListener, to the screen that case expects.
 * Some branches start activities, one of them for a result under the request code FR, and others
 * call view-model methods or dialog callbacks. A mismatched target throws ClassCastException at
 * click time.
 */
package app.clicklisteners

import com.dalvato.castto.tv.screen.VideoSelectionHandler
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.util2.AnalyticsLogger
import app.click.screens.BaseDialog
import app.media.picker.FileAction
import app.media.picker.FileFunctionSheet
import app.binding.VideosBinding
import com.cloud.filecloudmanager.activity.AuthAccountActivity
import com.cloud.filecloudmanager.activity.fileManager.FileManagerActivity
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.nlbn.ads.util.AppOpenManager
import com.dalvato.castto.tv.screen.AudioActivity
import com.dalvato.castto.tv.screen.MainActivity
import com.dalvato.castto.tv.screen.MirroringActivity
import com.dalvato.castto.tv.screen.PlayMediaActivity
import com.dalvato.castto.tv.screen.PlayVideoActivity
import com.dalvato.castto.tv.screen.PremiumActivity
import com.dalvato.castto.tv.screen.VideosActivity

class NavClickListener(
     val target: View.OnCreateContextMenuListener,
     val caseId: Int,
) : View.OnClickListener {
    override fun onClick(
         v: View,
    ) {
        when (caseId) {
            0 -> {
                val activity = target as FileManagerActivity
                activity.onBackPressed()
            }
            1 -> {
                val activity = target as DropboxActivity
                val intent = Intent(activity, FileManagerActivity::class.java)
                intent.action = "multi choose"
                // FR is the request code with which the result comes back to DropboxActivity's
                // onActivityResult.
                activity.startActivityForResult(intent, FR)
            }
            2 -> {
                (target as BaseDialog<*, *>).confirm(HashMap())
            }
            3 -> {
                val sheet = target as FileFunctionSheet<*>
                // The sheet's current favorite flag chooses the opposite action, so each tap
                // toggles the state, and the listener hears it before the sheet closes.
                sheet.listener.onAction(if (sheet.favorite) FileAction.REMOVE_FAVORITE else FileAction.ADD_FAVORITE)
                sheet.dismiss()
            }
            4 -> {
                (target as AudioActivity).onBackPressed()
            }
            5 -> {
                val activity = target as MainActivity
                // Both flags are set before AuthAccountActivity starts, so they are already in
                // place when MainActivity later resumes.
                activity.shouldResumeCheck = true
                activity.pendingImageScreen = true
                val intent = Intent(activity, AuthAccountActivity::class.java)
                intent.action = "google drive"
                activity.startActivity(intent)
                AnalyticsLogger.logEvent("App", "Main_Drive")
            }
            6 -> {
                val activity = target as MirroringActivity
                AppOpenManager.g().d(MirroringActivity::class.java)
                AnalyticsLogger.logEvent("App", "Main_Mirror")
                // Tries the wireless display screens one after another
                try {
                    activity.startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
                } catch (e: ActivityNotFoundException) {
                    try {
                        // Reached only when no activity handles the standard wireless display
                        // settings action; this catch and the next one take any Exception, not
                        // just ActivityNotFoundException.
                        activity.startActivity(Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"))
                    } catch (e2: Exception) {
                        try {
                            activity.startActivity(Intent("android.settings.CAST_SETTINGS"))
                        } catch (e3: Exception) {
                            // Shown only when none of the three actions could be started.
                            Toast.makeText(activity, "Device not supported", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            7 -> {
                val activity = target as PlayMediaActivity
                activity.viewModel.playPreviousMediaItem(PlayMediaActivity.MediaInfoLogger(activity))
            }
            8 -> {
                val activity = target as PlayVideoActivity
                activity.viewModel.playNextVideo(VideoSelectionHandler(activity))
            }
            9 -> {
                (target as PremiumActivity).onBackPressed()
            }
            else -> {
                // Every caseId outside 0 to 9 lands here and clears the search field.
                val activity = target as VideosActivity
                (activity.binding as VideosBinding).edtSearch.setText("")
            }
        }
    }

    companion object {
        /**
         * Request code for the file manager pick started in case 1.
         */
        private const val FR = 123
    }
}
