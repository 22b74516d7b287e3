/*
 * Dispatches a click by clickId to an action on target. target is typed Any and is cast to the
 * class each id expects, so a wrong pairing throws ClassCastException when clicked. Ids 1 to 7
 * cover a dialog, several activities and their view models. Any other id assumes
 * WebBrowserCastActivity and copies its tvIp text to the clipboard. The navigation cases launch
 * PremiumActivity with request code -1, so no result comes back.
 */
package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import dalvino.ExitConfirmDialog
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.FavoriteActivity
import com.dalvato.castto.tv.screen.MainActivity
import com.dalvato.castto.tv.screen.MenuActivity
import com.dalvato.castto.tv.screen.PlayAudioActivity
import com.dalvato.castto.tv.screen.PlayMediaOnPhoneActivity
import com.dalvato.castto.tv.screen.PlayVideoOnPhoneActivity
import com.dalvato.castto.tv.screen.PremiumActivity
import com.dalvato.castto.tv.screen.WebBrowserCastActivity
import prefs.Preferences

class ViewClickAdapterE(
    val target: Any,
    val clickId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickId) {
            1 -> { // ExitConfirmDialog (run callback, dismiss)
                val dialog = target as ExitConfirmDialog
                dialog.cancelCallback.invoke()
                dialog.dismiss()
            }
            2 -> { // FavoriteActivity (toast)
                val activity = target as FavoriteActivity
                Toast.makeText(activity, activity.getString(R.string.txt_smaple), Toast.LENGTH_SHORT).show()
            }
            3 -> { // MainActivity (open Premium, reset count)
                val activity = target as MainActivity
                val intent = Intent(activity, PremiumActivity::class.java)
                // Unlike the MenuActivity case, this intent goes through a ResumeFlagSetter bound
                // to this activity rather than IntentNoopAction.
                MainActivity.ResumeFlagSetter(activity).invoke(intent)
                activity.startActivityForResult(intent, -1, null)
                // The count_action preference is reset to 0 right after the launch, not when
                // PremiumActivity returns; apply writes it asynchronously.
                Preferences.sharedPreferences.edit().putInt("count_action", 0).apply()
            }
            4 -> { // MenuActivity (open Premium)
                val activity = target as MenuActivity
                val intent = Intent(activity, PremiumActivity::class.java)
                app.callback.IntentNoopAction.invoke(intent)
                activity.startActivityForResult(intent, -1, null)
            }
            5 -> { // PlayAudioActivity (back)
                val activity = target as PlayAudioActivity
                activity.onBackPressed()
            }
            6 -> { // PlayMediaOnPhoneActivity (refresh media info)
                val activity = target as PlayMediaOnPhoneActivity
                // This is the counterpart of ViewClickAdapterD's id 4: it moves forward with
                // playNextMediaItem and uses the alternate publisher.
                activity.viewModel.playNextMediaItem(
                    PlayMediaOnPhoneActivity.MediaInfoPublisherAlt(activity)
                )
            }
            7 -> { // PlayVideoOnPhoneActivity (publish video)
                val activity = target as PlayVideoOnPhoneActivity
                activity.viewModel.playNextVideo(com.dalvato.castto.tv.screen.PublishVideoModel(activity))
            }
            else -> { // WebBrowserCastActivity (copy text)
                val activity = target as WebBrowserCastActivity
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The label is fixed, and the clip holds the current tvIp text as plain text.
                val clip = ClipData.newPlainText("Copied Text", activity.binding.tvIp.text)
                clipboard.setPrimaryClip(clip)
                activity.showToast(activity.resources.getString(R.string.copied_text))
            }
        }
    }
}
