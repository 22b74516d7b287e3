/*
 * Routes clicks from many screens through one View.OnClickListener. The integer type picks which
 * owner the stored context is cast to and which action runs. Both dialogs and activities implement
 * View.OnCreateContextMenuListener, which is why the field has that interface type. The owner
 * passed in must match the type, because a mismatched pair fails the cast with ClassCastException
 * at click time. BaseDialog wires its cancel button with type 0.
 */
package app.click.screens

import com.dalvato.castto.tv.screen.VideoSelectionHandler
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.callback.BlankIntentInitializer
import app.media.picker.FileAction
import app.media.picker.FileFunctionSheet
import app.billing.AdConfig
import app.ads.AdManager
import app.util2.AnalyticsLogger
import dalvino.ScanDevicesDialog
import com.ezteam.baseproject.photopicker.PickImageActivity
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.MirroringWebBrowserActivity
import com.dalvato.castto.tv.screen.AudioActivity
import com.dalvato.castto.tv.screen.MainActivity
import com.dalvato.castto.tv.screen.MirroringActivity
import com.dalvato.castto.tv.screen.PlayMediaActivity
import com.dalvato.castto.tv.screen.PlayVideoActivity
import com.dalvato.castto.tv.screen.PremiumActivity
import com.dalvato.castto.tv.screen.VideosActivity
import com.dalvato.castto.tv.screen.WebMediaActivity
import app.ads.AdsState
import java.io.File
import java.text.MessageFormat

// Shared click handler; `type` selects which owner and action the click belongs to.
class ClickListener(
    val context: View.OnCreateContextMenuListener,
    val type: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // Cancel path: the builder's onCancel runs before dismiss, and dismiss then also
            // triggers builder.onDismiss through DismissListener when the dialog was shown.
            0 -> with(context as BaseDialog<*, *>) {
                builder.onCancel?.invoke(this)
                dismiss()
            }

            1 -> with(context as PickImageActivity) {
                // Results are returned only once the selected count reaches maxCount. For example,
                // with maxCount 3 and two items selected, the toast is shown and the activity
                // stays open.
                if (selectedAdapter.items.size < maxCount.value) {
                    showToast(
                        MessageFormat.format(
                            resources.getString(R.string.min_photo),
                            maxCount.value
                        )
                    )
                } else {
                    // A null selection list gives an empty result list, so the extra is still
                    // present.
                    val data =
                        viewModel.selectedPhotos.value?.map { Uri.fromFile(File(it.path)) }
                            ?: mutableListOf()
                    setResult(
                        Activity.RESULT_OK, Intent().apply {
                            putParcelableArrayListExtra(
                                "URI_IMAGES_RESULT",
                                ArrayList(data)
                            )
                        })
                    finish()
                }
            }

            2 -> with(context as FileFunctionSheet<*>) {
                listener.onAction(FileAction.ADD_PLAYLIST)
                dismiss()
            }

            3 -> with(context as ScanDevicesDialog) {
                context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
                dismiss()
            }

            4 -> with(context as AudioActivity) {
                binding.edtSearch.setText("")
            }

            5 -> with(context as MainActivity) {
                shouldResumeCheck = true
                val intent = Intent(this, WebMediaActivity::class.java)
                BlankIntentInitializer.invoke(intent)
                // A negative request code means no result is delivered back, so this acts as a
                // plain start with null options.
                startActivityForResult(intent, -1, null)
                AnalyticsLogger.logEvent("App", "Main_Youtube")
            }

            6 -> with(context as MirroringActivity) {
                // Premium users go straight to the browser screen. Others only get an
                // interstitial, handled by MirroringActivity.ClosedCallback, and no screen is
                // started here.
                if (AdsState.isPremium()) {
                    val intent = Intent(this, MirroringWebBrowserActivity::class.java)
                    app.callback.EmptyIntentConfigurer.invoke(intent)
                    startActivityForResult(intent, -1, null)
                    showInterstitialAd()
                } else {
                    AdManager.getInstance().showInterstitial(
                        this,
                        AdsState.interstitialAd,
                        MirroringActivity.ClosedCallback(this)
                    )
                }
            }

            7 -> with(context as PlayMediaActivity) {
                // Requests the opposite of the current isMuted state. If volumeControl() returns
                // null, the click does nothing.
                viewModel.volumeControl()?.setMute(
                    !isMuted,
                    PlayMediaActivity.MuteToggleListener(this)
                )
            }

            8 -> with(context as PlayVideoActivity) {
                viewModel.playPreviousVideo(VideoSelectionHandler(this))
            }
            9 -> with(context as PremiumActivity) {
                AdConfig.getInstance().launchPurchaseFlow(this, "sub_trial_yearly")
            }

            else -> with(context as VideosActivity) {
                // Every type not listed above, including negatives and values of 10 or more, lands
                // here and must come with a VideosActivity owner. A null dirPopup makes the click
                // a no-op.
                dirPopup?.show()
            }
        }
    }
}
