/*
 * Thin wrapper over ActivityCompat.requestPermissions; it returns at once, and the grant or denial
 * arrives later in the activity's callback.
 */
package permissions

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Asks for runtime permissions; the answer comes back to the activity's
 * onRequestPermissionsResult under requestCode.
 */
object PermissionRequester {

    @JvmStatic
    fun request(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
