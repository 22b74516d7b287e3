/*
 * Runs one action on a stored target, chosen by the integer kind set at construction. Each branch
 * casts the target to its own type, so a kind paired with the wrong target throws
 * ClassCastException when run.
 */
package app.callbacks

import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import core.Connection
import core.ConnectionTasks
import deferred.DeferredAction
import dalvino.ScanDevicesDialog

class ActionRunnable(
    private val target: Any?,
    private val kind: Int
) : Runnable
{
    override fun run() {
        when (kind) {
            0 -> {
                throw NullPointerException()
            }
            1 ->{
                val c = target as OneDriveActivity
                c.finish()
            }
            2 ->{
                val c = target as ScanDevicesDialog
                // Posts the follow-up work to the divider view's queue, so it runs later rather
                // than inside this call.
                c.binding.footerDivider.post(DispatchRunnable(c, 3))
            }
            3 -> UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            4 -> ConnectionTasks.execute(target as Connection)
            else -> DeferredAction.execute(target as DeferredAction)
        }
    }
}
