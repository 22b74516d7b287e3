package app.ui

import android.os.Environment
import androidx.activity.result.ActivityResult

// Serves both as the all-files-access result callback and as a success listener forwarding its value.
class StorageResultCallback(
    private val callback: (Any?) -> Unit
) : ActivityResultHelper.ResultCallback<ActivityResult>, com.google.android.gms.tasks.OnSuccessListener<Any?> {
    override fun onResult(
        activityResult: ActivityResult?,
    ) {
        // The returned ActivityResult is ignored, even when null; only the current
        // all-files-access grant decides the boolean.
        if (Environment.isExternalStorageManager()) {
            callback(true)
        } else {
            callback(false)
        }
    }

    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
