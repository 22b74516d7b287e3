/*
 * A second click router of the same shape as ClickListener: type selects the cast of the stored
 * owner and the action, and a mismatch fails with ClassCastException. The when arms are matched by
 * value, so listing 10 before 8 changes nothing. Type 0 has no arm and, like any other unlisted
 * value, falls to the VideosActivity branch.
 */
package app.click.screens

import com.dalvato.castto.tv.screen.MuteToggleListener
import android.content.Intent
import android.view.View
import app.callback.NoOpIntentInitializer
import app.media.picker.FileAction
import app.media.picker.FileFunctionSheet
import app.media.picker.MediaPickerDialog
import app.billing.AdConfig
import app.util2.AnalyticsLogger
import dalvino.ScanDevicesDialog
import com.ezteam.baseproject.photopicker.PickImageActivity
import com.dalvato.castto.tv.screen.AudioActivity
import com.dalvato.castto.tv.screen.IntroActivity
import com.dalvato.castto.tv.screen.MainActivity
import com.dalvato.castto.tv.screen.MirroringActivity
import com.dalvato.castto.tv.screen.PhotoOnlineActivity
import com.dalvato.castto.tv.screen.PlayMediaActivity
import com.dalvato.castto.tv.screen.PlayVideoActivity
import com.dalvato.castto.tv.screen.PremiumActivity
import com.dalvato.castto.tv.screen.TutorialMirroringActivity
import com.dalvato.castto.tv.screen.VideosActivity

// Shared click handler; `type` selects which owner and action the click belongs to.
class ClickListener2(
    val context: View.OnCreateContextMenuListener,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            1 -> with(context as PickImageActivity) {
                finish()
            }

            2 -> with(context as FileFunctionSheet<*>) {
                // Same sheet handling as ClickListener type 2, but it reports DELETE before
                // dismissing.
                listener.onAction(FileAction.DELETE)
                dismiss()
            }

            3 -> with(context as ScanDevicesDialog) {
                dismiss()
            }

            4 -> with(context as AudioActivity) {
                showCastDialog(true)
            }

            5 -> with(context as IntroActivity) {
                viewPager?.let {
                    // Advances one page, for example from item 1 to item 2. A null viewPager makes
                    // the click a no-op.
                    it.currentItem += 1
                }
            }

            6 -> with(context as MainActivity) {
                shouldResumeCheck = true
                val intent = Intent(this, PhotoOnlineActivity::class.java)
                NoOpIntentInitializer.invoke(intent)
                // A request code of -1 returns no result, so this behaves like a plain start.
                startActivityForResult(intent, -1, null)
                AnalyticsLogger.logEvent("App", "Main_Image_Online")
            }

            7 -> with(context as MirroringActivity) {
                val intent = Intent(this, TutorialMirroringActivity::class.java)
                app.callback.IntentNoopAction.invoke(intent)
                startActivityForResult(intent, -1, null)
            }

            10 -> with(context as PremiumActivity){
                AdConfig.getInstance().launchPurchaseFlow(this, "iap_lifetime")
            }

            8 -> with(context as PlayMediaActivity) {
                // Both playlist values are forced with !!, so this click throws
                // NullPointerException if either the playlist or the current item is still null.
                MediaPickerDialog(
                    viewModel.playlistItems.value!!,
                    viewModel.currentPlaylistItem.value!!.path
                ).show(supportFragmentManager, MediaPickerDialog::class.java.name)
            }

            9 -> with(context as PlayVideoActivity) {
                // Toggles mute like ClickListener type 7, here for the video player and using the
                // imported MuteToggleListener.
                viewModel.volumeControl()?.setMute(
                    !isMuted,
                    MuteToggleListener(this)
                )
            }

            else -> with(context as VideosActivity) {
                onBackPressed()
            }
        }
    }
}
