/*
 * Serves as one click handler for many screens: `flag` picks the branch, and `source` is cast to
 * that screen's type, so a wrong pairing fails only when clicked. Branches go back, save a
 * playlist name, route past the permission screen, show a folder popup, open the menu, open a
 * store page, toggle audio, rewind media, or close a screen. A flag outside 0–10 loads a fixed
 * page into the web media view. Each branch keeps no state between clicks, except branch 2, which
 * sets a shared-preferences flag.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.callback.PlayAudioMuteResponseListener
import app.callback.PlayAudioUnmuteResponseListener
import dalvino.CreatePlaylistDialog
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.nlbn.ads.util.AppOpenManager
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.permission.PermissionActivity
import com.dalvato.castto.tv.screen.ImagesActivity
import com.dalvato.castto.tv.screen.MainActivity
import com.dalvato.castto.tv.screen.MenuActivity
import com.dalvato.castto.tv.screen.PlayAudioActivity
import com.dalvato.castto.tv.screen.PlayMediaActivity
import com.dalvato.castto.tv.screen.PlayVideoActivity
import com.dalvato.castto.tv.screen.PlaylistActivity
import com.dalvato.castto.tv.screen.PremiumActivity
import com.dalvato.castto.tv.screen.TutorialCastActivity
import com.dalvato.castto.tv.screen.WebMediaActivity
import app.binding.WebMediaBinding

class ActionClickListener(val source: Any, val flag: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (flag) {
            0 -> (source as GoogleDriverActivity).onBackPressed()

            1 -> {
                val viewModel = source as CreatePlaylistDialog

                // `TextUtils.isEmpty` catches only empty text, so a name of spaces is saved. With
                // no `onSaveCallback` set, nothing happens.
                if (!TextUtils.isEmpty(viewModel.binding.edtName.text.toString())) {
                    viewModel.onSaveCallback?.invoke(viewModel.binding.edtName.text.toString())
                } else {
                    val toastContext = viewModel.context
                    val context = viewModel.context

                    // The text is null when the dialog has no context.
                    val text = context?.getString(R.string.name_not_empty)
                    Toast.makeText(toastContext, text, Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                val viewModel = source as PermissionActivity
                val prefs = viewModel.getSharedPreferences("dataCastTV", Context.MODE_PRIVATE)

                // On the first press the `per` flag is false: it is set, and the premium screen
                // opens with `from` set to `intro`. Later presses go straight to the main screen.
                if (!prefs.getBoolean("per", false)) {
                    val editor = viewModel.getSharedPreferences("dataCastTV", Context.MODE_PRIVATE).edit()
                    editor.putBoolean("per", true)
                    // `commit` writes synchronously, so the flag is stored before the next screen
                    // starts.
                    editor.commit()

                    val intent = Intent(viewModel, PremiumActivity::class.java)
                    intent.putExtra("from", "intro")
                    viewModel.startActivity(intent)
                } else {
                    val intent = Intent(viewModel, MainActivity::class.java)
                    viewModel.startActivity(intent)
                }

                // The permission screen closes on both paths.
                viewModel.finish()
            }

            3 -> (source as ImagesActivity).folderPopup.show()

            4 -> {
                val viewModel = source as MainActivity
                // An empty block, so the menu intent carries no extras.
                val configure: Intent.() -> Unit = {}
                val menuIntent = Intent(viewModel, MenuActivity::class.java)
                menuIntent.configure()
                // A negative request code makes this behave like `startActivity`, and no result
                // comes back.
                viewModel.startActivityForResult(menuIntent, -1, null)
            }

            5 -> {
                val viewModel = source as MenuActivity
                AppOpenManager.g().d(MenuActivity::class.java)

                // The store page opens through a generic VIEW intent.
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(
                    "https://play.google.com/store/apps/developer?id=Sample+Studio"
                )
                viewModel.startActivity(intent)
            }

            6 -> {
                val viewModel = source as PlayAudioActivity
                val mediaControl = viewModel.viewModel.mediaControl

                // Nothing happens while no media control is connected.
                if (mediaControl != null) {
                    if (viewModel.paused) {
                        mediaControl.pause(PlayAudioMuteResponseListener(viewModel))
                    } else {
                        mediaControl.play(PlayAudioUnmuteResponseListener(viewModel))
                    }
                }
            }

            7 -> {
                val viewModel = source as PlayMediaActivity
                // Rewinds 15 seconds, not before the start
                var newPosition = viewModel.currentPosition - 15000
                // Example: at 40000 ms this seeks to 25000; at 9000 ms the value −6000 is clamped
                // to 0.
                if (newPosition < 0L) {
                    newPosition = 0L
                }
                val mediaControl = viewModel.viewModel.mediaControl

                if (mediaControl != null) {
                    // A null listener means the seek result is not reported.
                    mediaControl.seek(newPosition, null)
                }
            }

            8 -> (source as PlayVideoActivity).onBackPressed()

            9 -> {
                val viewModel = source as PlaylistActivity
                Toast.makeText(viewModel, viewModel.getString(R.string.txt_smaple), Toast.LENGTH_SHORT).show()
            }

            10 -> (source as TutorialCastActivity).finish()

            else -> {
                val viewModel = source as WebMediaActivity
                (viewModel.binding as WebMediaBinding).webView.loadUrl("https://youtube.com")
            }
        }
    }
}
