/*
 * Dispatches taps for many screens through one listener: the action code given at construction
 * selects a branch, which casts target to the screen type it expects and calls into that screen's
 * views, adapter, view model or launchers. If target and action do not match, the cast throws
 * ClassCastException on click. This class keeps no state of its own; the branches touch
 * preferences, the clipboard and the screens themselves.
 */
package app.click.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.Toast

import app.media.picker.FileAction
import app.media.picker.FileFunctionSheet

import app.util2.AnalyticsLogger
import helpers.LocaleHelper
import app.util2.ActivityHelper

import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.VideoModel
import com.dalvato.castto.tv.screen.IntroActivity
import com.dalvato.castto.tv.screen.LanguageActivity
import com.dalvato.castto.tv.screen.MainActivity
import com.dalvato.castto.tv.screen.MirroringActivity
import com.dalvato.castto.tv.screen.MirroringWebBrowserActivity
import com.dalvato.castto.tv.screen.PlayAudioOnPhoneActivity
import com.dalvato.castto.tv.screen.PlayVideoActivity
import com.dalvato.castto.tv.screen.PremiumActivity
import com.dalvato.castto.tv.screen.VideosActivity

import java.util.Locale

import app.binding.InputDialogBinding

import prefs.Preferences

import app.ads.AdsState

import app.billing.AdConfig

import app.binding.MirroringWebBrowserBinding

class ScreenClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val dialog = target as DialogDescriptor
                val data = HashMap<String, Any>()
                data["data_text_input"] = (dialog.binding as InputDialogBinding).inputText.text.toString()
                data["data_checkbox"] = (dialog.binding as InputDialogBinding).checkbox.isChecked
                // Calls the dialog's OK handler with the dialog itself, and does nothing if no
                // handler is set.
                dialog.onOk?.onClick(dialog)
            }
            1 -> {
                val sheet = target as FileFunctionSheet<*>
                // The sheet's listener gets the delete-from-recent choice before the sheet closes.
                sheet.listener.onAction(FileAction.DELETE_FROM_RECENT)
                sheet.dismiss()
            }
            2 -> {
                val activity = target as LanguageActivity
                // An empty selection only shows a prompt and leaves the screen as it is.
                if (activity.languageAdapter.selectedLanguage == "") {
                    Toast.makeText(activity, activity.getString(R.string.please_select), Toast.LENGTH_SHORT).show()
                } else {
                    val language = activity.languageAdapter.selectedLanguage
                    // A null selection skips the direct locale and preference update but still
                    // goes through LocaleHelper below.
                    if (language != null) {
                        val locale = Locale(language)
                        Locale.setDefault(locale)
                        val resources = activity.resources
                        // The configuration is copied, given the new locale and applied back, so
                        // this activity's resources switch language at once; the chosen code is
                        // also saved under language_config.
                        val configuration = Configuration(resources.configuration)
                        configuration.locale = locale
                        resources.updateConfiguration(configuration, resources.displayMetrics)
                        Preferences.sharedPreferences.edit().putString("language_config", language).apply()
                    }
                    LocaleHelper.setLocale(activity, activity.languageAdapter.selectedLanguage)
                    LocaleHelper.applyLocale(activity)
                    // If no language was set before, the lang flag is recorded and the intro
                    // opens; otherwise the main screen opens. In both cases finishAffinity closes
                    // this activity and those below it in the task that share its affinity.
                    if (!ActivityHelper.isLanguageSet(activity)) {
                        val editor = activity.getSharedPreferences("dataCastTV", 0).edit()
                        editor.putBoolean("lang", true)
                        // commit writes synchronously, so the flag is stored before the next
                        // screen starts.
                        editor.commit()
                        activity.activityResultLauncher.launch(Intent(activity, IntroActivity::class.java))
                        activity.finishAffinity()
                    } else {
                        activity.activityResultLauncher.launch(Intent(activity, MainActivity::class.java))
                        activity.finishAffinity()
                    }
                }
            }
            3 -> {
                val activity = target as MainActivity
                // Both paths set shouldResumeCheck; premium users go straight to mirroring, and
                // others go to the premium screen with from set to web.
                if (AdsState.isPremium()) {
                    activity.shouldResumeCheck = true
                    AnalyticsLogger.logEvent("App", "Main_Mirror")
                    val intent = Intent(activity, MirroringActivity::class.java)
                    // A negative request code starts the activity without expecting a result.
                    activity.startActivityForResult(intent, -1, null)
                } else {
                    activity.shouldResumeCheck = true
                    activity.pendingImageScreen = false
                    val intent = Intent(activity, PremiumActivity::class.java)
                    intent.putExtra("from", "web")
                    activity.activityResultLauncher.launch(intent)
                }
            }
            4 -> {
                val activity = target as MirroringWebBrowserActivity
                // Copies the text shown in tvIp to the clipboard as plain text and confirms with a
                // toast.
                val manager = activity.getSystemService("clipboard") as ClipboardManager
                val data = ClipData.newPlainText("Copied Text", (activity.binding as MirroringWebBrowserBinding).tvIp.text)
                manager.setPrimaryClip(data)
                activity.showToast(activity.resources.getString(R.string.copied_text))
            }
            5 -> {
                val activity = target as PlayAudioOnPhoneActivity
                val model: VideoModel? = activity.viewModel.currentVideo.value
                // Nothing is downloaded while no video is current.
                if (model != null) {
                    activity.downloadVideo(model)
                }
            }
            6 -> {
                val activity = target as PremiumActivity
                // Starts the billing flow for the sub_monthly product from this activity.
                AdConfig.getInstance().launchPurchaseFlow(activity, "sub_monthly")
            }
            else -> {
                // Any other action code, including negative values, opens video playback.
                val activity = target as VideosActivity
                val intent = Intent(activity, PlayVideoActivity::class.java)
                activity.startActivityForResult(intent, -1, null)
            }
        }
    }
}
