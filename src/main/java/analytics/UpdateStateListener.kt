/*
 * Given the update info, calls startUpdate only when an update the app itself started is still in
 * progress.
 */
package analytics

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

/** On return to the screen, an immediate update that was left running is shown again. */
class UpdateStateListener(val manager: InAppUpdateManager) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            manager.startUpdate(info)
        }
    }
}
