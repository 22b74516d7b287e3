/*
 * Adapts a Kotlin function to a LiveData Observer, passing every changed value, null included, to
 * the callback.
 */
package app.onedrive.handlers

import androidx.lifecycle.Observer
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity

class FunctionObserver(val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) { val state = OneDriveActivity.DEFAULT_STATE; callback(value) }
}
