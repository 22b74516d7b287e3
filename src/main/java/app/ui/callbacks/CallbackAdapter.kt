/*
 * Wraps one object and serves as three callback types, casting wrapped to the type the called
 * callback needs. An error consumer reports false to an ItemClickListener. A deferred-value
 * handler stores the crash-reporting native component once it is available. A dialog button signs
 * out of Google, clears the drive session and closes the drive activity.
 */
package app.ui.callbacks

import android.util.Log
import app.click.screens.DialogDescriptor
import events.ItemClickListener
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import components.DeferredValue
import components.ValueProvider
import crashreport.NativeComponent
import crashreport.NativeComponentHolder
import io.reactivex.functions.Consumer

class CallbackAdapter(@JvmField val wrapped: Any?) :
    DialogDescriptor.Builder.OnButtonClickListener, Consumer<Throwable>,
    DeferredValue.Handler<NativeComponent> {

    /**
     * The error is discarded, and a null wrapped makes this do nothing.
     */
    override fun accept(error: Throwable?) {
        (wrapped as ItemClickListener<Boolean>?)?.onResult(false)
    }

    override fun onAvailable(provider: ValueProvider<NativeComponent>) {
        val holder = wrapped as NativeComponentHolder
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // The debug log line is written only when the tag allows debug level; the component is
        // stored either way.
        holder.component.set(provider.get())
    }

    override fun onClick(dialog: DialogDescriptor) {
        val activity = wrapped as GoogleDriverActivity
        val client = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN)
        // The sign-out and revoke tasks are not awaited, so the session is cleared and the
        // activity finishes right away.
        client.signOut()
        client.revokeAccess()
        DriveSession.instance = null
        dialog.dismiss()
        activity.finish()
    }
}
