package app.callbacks

import adapter.AdapterAction
import android.accounts.Account
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import com.applovin.exoplayer2.c.i_2
import com.cloud.filecloudmanager.activity.AuthAccountActivity
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import app.ui.callbacks.DriveSession
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.dalvato.castto.tv.R
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import dialog.ConfirmDialog
import dropbox.DropboxFinishHandler
import dropbox.DropboxResultHandler
import dropbox.DropboxSource
import dropbox.DropboxSubscribeHandler
import app.ui.callbacks.DriveViewModel
import listener.ResultListener
import loading.LoadingViewModel
import app.directory.Directory
import app.directory.Photo
import java.io.IOException
import java.util.Collections
import java.util.Objects

/**
 * Callback shared by several listeners; [kind] selects the behaviour applied to [target].
 */
class MultiCallback(
    val target: Any?,
    val kind: Int,
) : q.a_2<Any?, Any?>,
    i_2.a_2<i_2>,
    OnSuccessListener<Any?>,
    ResultListener<Any?>,
    io.reactivex.functions.Consumer<Any?>,
    ek.a_2,
    ConfirmDialog.Builder.OnConfirmListener,
    oe.a_2,
    ad.c_2,
    t2.d_2.a_2,
    ke.e_2<Any?> {

    override fun a(bundle: Bundle?) {
        (target as me.a_2).a.a(bundle)
    }

    /**
     * Kind 4 reports false to an optional listener and ignores the value; any other kind switches
     * loading on.
     */
    override fun accept(o: Any?) {
        when (kind) {
            4 -> {
                val listener = target as ResultListener<Any?>?
                listener?.onResult(false)
            }
            else -> {
                val viewModel = target as LoadingViewModel
                viewModel.isLoading.i(true)
            }
        }
    }

    /**
     * Keeps photos whose album name or id matches the directory; the album name "ALL" keeps every
     * photo.
     */
    override fun apply(o: Any?): Any? {
        val directory = target as Directory
        val photos = o as List<*>?
        val liveData = androidx.lifecycle.v_2<Any?>()
        try {
            val list = ArrayList<Any?>()
            for (item in photos!!) {
                val photo = item as Photo?
                var matches = false
                // A photo that makes the check throw, such as a null entry, is dropped rather than
                // ending the filtering.
                try {
                    if (photo!!.albumName == directory.albumName || photo.albumId == directory.albumId || directory.albumName == "ALL") {
                        matches = true
                    }
                } catch (e: Exception) {
                }
                if (matches) {
                    list.add(item)
                }
            }
            liveData.i(list)
        } catch (e: Exception) {
            // When the list itself is null or iteration fails, the unfiltered input is posted
            // instead.
            liveData.i(photos)
        }
        return liveData
    }

    /**
     * Both kinds clear the cached file and path lists before dismissing and closing; kind 6
     * targets Google Drive, any other kind OneDrive.
     */
    override fun onConfirm(dialog: ConfirmDialog) {
        when (kind) {
            6 -> {
                val activity = target as GoogleDriverActivity
                activity.viewModel.fileList.clear()
                activity.viewModel.pathList.clear()
                dialog.dismiss()
                activity.finish()
            }
            else -> {
                val activity = target as OneDriveActivity
                activity.viewModel.fileList.clear()
                activity.viewModel.pathList.clear()
                dialog.dismiss()
                activity.finish()
            }
        }
    }

    /**
     * A name already used by an adapter item only shows a toast; otherwise a folder is created
     * under the path on top of the stack.
     */
    override fun onResult(result: Any?) {
        val activity = target as DropboxActivity
        val name = result as String?
        val adapter = activity.filderAdapter
        var exists = false
        for (item in adapter.items) {
            val metadata = item as b8.f0_2?
            if (metadata != null && metadata.a() == name) {
                activity.showToast(activity.getString(R.string.folder_exsit))
                exists = true
                break
            }
        }
        if (!exists) {
            val viewModel = activity.viewModel
            val parentPath = activity.pathStack.peek()
            val callback = AdapterAction(activity, 1)
            val disposables = viewModel.disposables
            // Example: parent "/docs" and name "new" give "/docs/new".
            val path = "$parentPath/$name"
            // Builds the create-folder request and keeps its subscription in the view model.
            val source = DropboxSource(path, 1)
            val subscribed = lk.a_2(source).d(rk.a_2.a)
            val scheduler = ak.b_2.a()
            val observed = lk.e_2(subscribed, scheduler)
            val onSubscribe = DropboxSubscribeHandler(viewModel, 0)
            val withSubscribe = lk.d_2(observed, onSubscribe)
            val onFinish = DropboxFinishHandler(viewModel, 0)
            disposables.d(lk.b_2(withSubscribe, onFinish).a(DropboxResultHandler(callback, 0)))
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kind 2 builds a Drive client for the signed-in account; any other kind passes the
            // result to a function target.
            2 -> {
                val activity = target as AuthAccountActivity
                val account = result as GoogleSignInAccount
                val scopes: Set<String> = Collections.singleton("https://www.googleapis.com/auth/drive")
                ap.a_2.c(scopes.iterator().hasNext())
                val builder = StringBuilder().append("oauth2: ")
                val separator = ' '.toString()
                val iterator = scopes.iterator()
                val joined = StringBuilder()
                try {
                    if (iterator.hasNext()) {
                        val first = iterator.next()
                        Objects.requireNonNull(first)
                        (joined as Appendable).append(first)
                        while (iterator.hasNext()) {
                            (joined as Appendable).append(separator)
                            val next = iterator.next()
                            Objects.requireNonNull(next)
                            (joined as Appendable).append(next)
                        }
                    }
                } catch (e: IOException) {
                    // Appending to a StringBuilder never throws IOException, so this branch is not
                    // expected to run.
                    throw AssertionError(e)
                }
                val scopeText = builder.append(joined.toString()).toString()
                val credential = GoogleAccountCredential(activity, scopeText)
                val googleAccount: Account? = account.account
                // The name stays null when the sign-in account carries no Account.
                credential.setSelectedAccountName(googleAccount?.name)
                val driveBuilder = Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                driveBuilder.setApplicationName(activity.application.packageName)
                // the setting "cloud.server" points the client at a local replacement of Drive
                System.getProperty("cloud.server")?.let { driveBuilder.setRootUrl(it) }
                val drive = driveBuilder.build()
                // The helper is created only once; a later sign-in keeps the first Drive client.
                if (DriveSession.instance == null) {
                    DriveSession.instance = DriveSession(drive)
                }
                activity.startActivity(Intent(activity, GoogleDriverActivity::class.java))
                activity.finish()
            }
            else -> {
                val function = target as (Any?) -> Any?
                function.invoke(result)
            }
        }
    }

    override fun run() {
        (target as DriveViewModel).loading.i(false)
    }

    override fun c(view: WebView, message: t2.c_2, uri: Uri, mainFrame: Boolean, reply: u2.g_2) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, uri, mainFrame, reply)
    }

    override fun g(container: ke.w_2): Any? {
        // Kind 0 returns the target itself; other kinds delegate to the registrar.
        return when (kind) {
            0 -> target
            else -> RemoteConfigRegistrar.a(target as ke.v_2, container)
        }
    }

    override fun releaseOutputBuffer(buffer: i_2) {
        com.applovin.exoplayer2.i.c_2.a(target as com.applovin.exoplayer2.i.c_2, buffer as com.applovin.exoplayer2.i.k)
    }

}
