/*
 * Routes one View click to one of several screens or components, picked by the integer type fixed
 * at construction. Each branch casts target to the class its type expects, so the pair passed in
 * must match, or the `as` cast throws ClassCastException at click time. Most branches call
 * straight into the target. The audio branch works out a seek position first, and the web-media
 * branch builds and shows an exit confirmation dialog.
 */
package app.callbacks2

import android.content.Intent
import android.view.View
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.facebook.login.j_2
import com.dalvato.castto.tv.screen.LanguageActivity
import com.dalvato.castto.tv.screen.MainActivity
import com.dalvato.castto.tv.screen.MenuActivity
import com.dalvato.castto.tv.screen.PlayAudioActivity
import com.dalvato.castto.tv.screen.PlayListDetailActivity
import com.dalvato.castto.tv.screen.PlayVideoOnPhoneActivity
import com.dalvato.castto.tv.screen.PublishVideoModelCopy
import com.dalvato.castto.tv.screen.WebMediaActivity
import com.dalvato.castto.tv.screen.WebMediaActivity.FinishActivityAction
import com.vungle.ads.b_2
import app.media.ActionWrapper
import app.media.DialogType
import dalvino.ExitConfirmDialog
import app.ads.AdsState

class ClickDispatcher(@JvmField val target: Any, @JvmField val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // type is read on every click. Values not matched below, including 1, fall through to the
        // else branch, which needs target to be b_2 and passes it the clicked view, which may be
        // null.
        when (type) {
            0 -> {
                val dropboxActivity: DropboxActivity = target as DropboxActivity
                dropboxActivity.onBackPressed()
            }

            2 -> {
                val loginComponent = target as j_2
                loginComponent.d()
            }

            3 -> {
                val confirmDialog = target as ExitConfirmDialog
                // The accept callback runs before dismiss, so it runs while the dialog is still
                // showing.
                confirmDialog.acceptCallback.invoke()
                confirmDialog.dismiss()
            }

            4 -> {
                val mainActivity = target as MainActivity
                mainActivity.shouldResumeCheck = true
                // pendingImageScreen is cleared only for users who are not premium; premium users
                // keep its current value. The cast dialog is then shown with false in both cases.
                if (!AdsState.isPremium()) {
                    mainActivity.pendingImageScreen = false
                }
                mainActivity.showCastDialog(false)
            }

            5 -> {
                val menuActivity = target as MenuActivity
                val setup = MenuActivity.IntentSetup
                val intent = Intent(menuActivity, LanguageActivity::class.java)
                setup.invoke(intent)
                // A request code below zero means this launch returns no result to
                // onActivityResult.
                menuActivity.startActivityForResult(intent, -1, null)
            }

            6 -> {
                val playAudioActivity = target as PlayAudioActivity
                // Steps back 15 seconds and clamps at the start. For example, 9000 ms gives -6000,
                // which becomes 0, while 40000 ms gives 25000.
                var currentPosition = playAudioActivity.positionMs - 15000
                if (currentPosition < 0L) {
                    currentPosition = 0
                }
                val mediaControl = playAudioActivity.viewModel.mediaControl
                // When the view model has no media control, the click does nothing.
                if (mediaControl != null) {
                    mediaControl.seek(currentPosition, null)
                }
            }

            7 -> {
                val playListDetailActivity = target as PlayListDetailActivity
                playListDetailActivity.onBackPressed()
            }

            8 -> {
                val playVideoOnPhoneActivity = target as PlayVideoOnPhoneActivity
                playVideoOnPhoneActivity.viewModel
                    .playPreviousVideo(PublishVideoModelCopy(playVideoOnPhoneActivity))
            }

            9 -> {
                val webMediaActivity = target as WebMediaActivity
                // A new dialog is built on every click, with FinishActivityAction wrapped in
                // ActionWrapper as its action.
                val videoCallbackBlock = FinishActivityAction(webMediaActivity)
                ExitConfirmDialog(
                    webMediaActivity,
                    DialogType.DEFAULT,
                    ActionWrapper(videoCallbackBlock)
                ).show()
            }

            else -> {
                b_2.f(target as b_2, view)
            }
        }
    }
}
