/*
 * Starts a Play update check as soon as the object is constructed and registers itself for
 * install-state changes. If the check succeeds and an update of the allowed type exists, it starts
 * the flow; otherwise it calls onConfigReady. When a flexible download finishes, it installs at
 * once. UpdateStateListener reuses startUpdate to resume an update that is already in progress.
 */
package analytics

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Checks Play for an update when made: a forced update runs the immediate flow, any other the
 * flexible one. With no update, or when the check fails, the screen goes on through onConfigReady.
 */
class InAppUpdateManager(
    val activity: Activity,
    val force: Boolean,
    val callback: InAppUpdateCallback
) : InstallStateUpdatedListener {
    /**
     * The activity receives the flow's result under this code.
     */
    val requestCode = 1001
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * force decides both which update type is checked for and which flow is launched, so the two
     * always match.
     */
    private val updateType = if (force) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE

    /**
     * The listener is registered before the check starts, so download states reported after the
     * flow begins are not missed.
     */
    init {
        appUpdateManager.registerListener(this)
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(updateType)
                ) startUpdate(info) else callback.onConfigReady()
            }
            .addOnFailureListener { callback.onConfigReady() }
    }

    /** Starts the update flow; its result comes back to the activity under requestCode. */
    fun startUpdate(info: AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(
            info, activity, AppUpdateOptions.newBuilder(updateType).build(), requestCode
        )
    }

    /** A flexible update that has finished downloading is installed at once. */
    override fun onStateUpdate(state: InstallState) {
        // Only DOWNLOADED triggers completeUpdate; every other state is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) appUpdateManager.completeUpdate()
    }
}
