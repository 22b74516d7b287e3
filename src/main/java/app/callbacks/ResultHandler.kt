package app.callbacks

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.applovin.exoplayer2.c.i_2
import com.appsflyer.internal.AFa1cSDK
import com.appsflyer.internal.AFe1kSDK
import com.appsflyer.internal.AFe1lSDK
import com.cloud.filecloudmanager.activity.AuthAccountActivity
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.dalvato.castto.tv.R
import app.callbacks.d0_2
import googledrive.CreateFolderCallable
import googledrive.DriveFailureListener
import googledrive.DriveSuccessListener
import app.ui.callbacks.DriveViewModel
import listener.ResultListener
import onedrive.OneDriveHelper
import util.ClipboardUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Callback shared by several listeners; [kind] selects the behaviour applied to [target].
 */
class ResultHandler(
    val target: Any?,
    val kind: Int,
) : q.a_2<Any?, Any?>,
    i_2.a_2<i_2>,
    AFe1lSDK,
    OnFailureListener,
    ResultListener<Any?>,
    io.reactivex.functions.Consumer<Any?>,
    OneDriveHelper.MessageListener,
    mf.a_2.a_3<Any?>,
    Continuation<Any?, Any?>,
    OnSuccessListener<Any?> {

    override fun onMessage(message: String?) {
        val activity = target as OneDriveActivity
        activity.showToast(message)
    }

    override fun accept(o: Any?) {
        val viewModel = target as DriveViewModel
        // A null value throws here; an empty text neither toasts nor copies.
        if (!TextUtils.isEmpty(o!!.toString())) {
            val context = viewModel.context
            Toast.makeText(context, context.getString(R.string.link_coppied), 0).show()
            ClipboardUtils.copyText(viewModel.context, o.toString())
        }
    }

    override fun apply(o: Any?): Any? {
        val owner = target as d0_2
        owner.i()
        return null
    }

    /**
     * Registers under the "clx" origin first and falls back to "crash", which logs an update
     * warning when it succeeds.
     */
    override fun b(provider: mf.b_2<Any?>) {
        val proxy = target as me.a_2
        val logger = l3.p0_2.b
        logger.b("AnalyticsConnector now available.")
        val connector = provider.get() as de.a_2
        val eventLogger = oe.e_2(connector)
        val listener = me.b_2()
        var handle = connector.a("clx", listener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            handle = connector.a("crash", listener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (handle != null) {
            logger.b("Registered Firebase Analytics listener.")
            val receiver = oe.d_2()
            val originLogger = oe.c_2(eventLogger, TimeUnit.MILLISECONDS)
            // Under the proxy lock, handlers already held in proxy.c are passed to the receiver
            // before the listener and proxy switch to the new receiver and logger.
            synchronized(proxy) {
                for (handler in proxy.c as ArrayList<pe.a_2>) {
                    receiver.a(handler)
                }
                listener.b = receiver
                listener.a = originLogger
                proxy.b = receiver
                proxy.a = originLogger
            }
        } else {
            logger.d("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    /**
     * Kind 4 adds a pasted Dropbox item; pasteMode 1 toasts a copy, 2 a move, any other mode adds
     * it silently. Null metadata is ignored.
     */
    override fun onResult(result: Any?) {
        when (kind) {
            4 -> {
                val activity = target as DropboxActivity
                val metadata = result as b8.f0_2?
                if (metadata != null) {
                    if (activity.viewModel.pasteMode == 1) {
                        activity.showToast(activity.getString(R.string.copied_file))
                    } else if (activity.viewModel.pasteMode == 2) {
                        activity.showToast(activity.getString(R.string.moved_file))
                    }
                    val adapter = activity.filderAdapter
                    adapter.items.add(metadata)
                    adapter.notifyDataSetChanged()
                    activity.refreshList()
                }
            }
            else -> {
                // Other kinds create a Google Drive folder unless an item with the same name
                // already exists.
                val activity = target as GoogleDriverActivity
                val name = result as String?
                val adapter = activity.driveAdapter
                var exists = false
                for (item in adapter.items) {
                    val file = item as sd.a_2?
                    if (file != null && file.g == name) {
                        activity.showToast(activity.getString(R.string.folder_exsit))
                        exists = true
                        break
                    }
                }
                if (!exists) {
                    val viewModel = activity.viewModel
                    val parent = activity.folderStack.peek()
                    // Loading is switched on before the task; each request runs on a new
                    // single-thread executor.
                    viewModel.loading.i(true)
                    val helper = viewModel.driveHelper
                    Tasks.call(Executors.newSingleThreadExecutor(), CreateFolderCallable(helper, name))
                        .addOnSuccessListener(DriveSuccessListener(viewModel, 0)).addOnFailureListener(DriveFailureListener(viewModel))
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        val activity = target as AuthAccountActivity
        Log.e("Login", "handleSignInResult: $e")
        activity.showToast(activity.getString(R.string.login_fail) + e)
        activity.finish()
    }

    /**
     * Syncs only when auto-init is enabled, the subscriber's h.a() is non-null and no sync is
     * already scheduled.
     */
    override fun onSuccess(result: Any?) {
        val messaging = target as FirebaseMessaging
        val subscriber = result as tf.f0_2
        val autoInit = messaging.g
        // The auto-init holder belongs to this FirebaseMessaging instance.
        val enabled = synchronized(autoInit) {
            autoInit.a()
            val explicit = autoInit.c
            // An explicitly set value wins; otherwise the default comes from messaging.a.j().
            explicit ?: messaging.a.j()
        }
        if (enabled && subscriber.h.a() != null) {
            val syncScheduled = synchronized(subscriber) {
                subscriber.g
            }
            if (!syncScheduled) {
                subscriber.f(0L)
            }
        }
    }

    /**
     * A continuation runs whether the task succeeded or failed, so the latch is always counted
     * down.
     */
    override fun then(task: Task<Any?>): Any? {
        val latch = target as CountDownLatch
        latch.countDown()
        return null
    }

    override fun onRemoteConfigUpdateFinished(sdk: AFe1kSDK) {
        AFa1cSDK.g(target as AFa1cSDK, sdk)
    }

    override fun releaseOutputBuffer(buffer: i_2) {
        (target as com.applovin.exoplayer2.i.d_2).a(buffer as com.applovin.exoplayer2.i.k)
    }

}
