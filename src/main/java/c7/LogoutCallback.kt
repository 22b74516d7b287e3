package c7

import android.app.Activity
import events.ItemClickListener

/** Closes the cloud screen once its view model has signed the account out. */
class LogoutCallback(private val activity: Activity) : ItemClickListener<Any?> {
    override fun onResult(result: Any?) {
        activity.finish()
    }
}
