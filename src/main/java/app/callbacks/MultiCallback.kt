/*
 * Adapts one target object to many callback interfaces, choosing behaviour by kind where an
 * interface serves several uses. The main flows drive the cloud screens. A folder name from the
 * Dropbox dialog is checked against listed entries and, if new, becomes an RxJava create request
 * whose subscribe and finally hooks toggle the view model's loading flag through MultiCallback
 * kind 0 and UiCallback kind 0. A Google sign-in result becomes a Drive client stored in
 * DriveSession before the Drive screen opens. Other methods filter photos by directory, close
 * cloud screens after confirmation, or forward calls unchanged. Most methods cast target to the
 * type their use expects, so a mismatched target fails with ClassCastException.
 */
package app.callbacks

import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity.AdapterAction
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
import io.reactivex.functions.Action
import dropbox.DropboxResultHandler
import dropbox.DropboxSource
import io.reactivex.functions.Consumer
import app.ui.callbacks.DriveViewModel
import events.ItemClickListener
import app.callbacks2.DownloadViewModel
import app.directory.Directory
import app.directory.Photo
import com.dropbox.core.v2.files.Metadata
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Collections
import java.util.Objects

/**
 * Callback shared by several listeners; [kind] selects the behaviour applied to [target].
 */
class MultiCallback(
    val target: Any?,
    val kind: Int,
) : androidx.arch.core.util.Function<Any?, Any?>,
    i_2.a_2<i_2>,
    OnSuccessListener<Any?>,
    ItemClickListener<Any?>,
    Consumer<Any?>,
    Action,
    ConfirmDialog.Builder.OnConfirmListener,
    oe.a_2,
    ad.c_2<Any?>,
    t2.d_2.a_2,
    ComponentFactory<Any?> {

    /**
     * Forwards the bundle unchanged to the a field of the me.a_2 target.
     */
    override fun a(bundle: Bundle?) {
        (target as me.a_2).a.a(bundle)
    }

    /**
     * Kind 4 reports false to an optional listener and ignores the value; any other kind switches
     * loading on (kind 3 the Drive view model's, as the Drive share link asks).
     */
    override fun accept(o: Any?) {
        when (kind) {
            4 -> {
                val listener = target as ItemClickListener<Any?>?
                listener?.onResult(false)
            }
            // postValue can be called from any thread; the LiveData applies the value later on the
            // main thread.
            3 -> (target as DriveViewModel).loading.postValue(true)
            else -> {
                // Kind 0 is created by the Dropbox create-folder chain in onResult, so its target
                // must be a DownloadViewModel or this cast fails.
                val viewModel = target as DownloadViewModel
                viewModel.loading.postValue(true)
            }
        }
    }

    /**
     * Keeps the photos that belong to the target directory and returns them as LiveData. A
     * directory with bucketName Camera and bucketId 7 keeps photo A (bucketName Camera) and photo
     * B (bucketId 7) but drops C (Other, 9); a directory bucketId of "ALL" keeps all three.
     */
    override fun apply(o: Any?): Any? {
        val directory = target as Directory
        val photos = o as List<*>?
        val liveData = androidx.lifecycle.MutableLiveData<Any?>()
        // If photos is null or the loop fails, the outer catch posts the unfiltered input instead.
        try {
            val list = ArrayList<Any?>()
            for (item in photos!!) {
                val photo = item as Photo?
                var matches = false
                // A null photo or a failed comparison only skips that item, because its exception
                // is caught here.
                try {
                    if (photo!!.bucketName == directory.name || photo.bucketId == directory.bucketId || directory.bucketId == "ALL") {
                        matches = true
                    }
                } catch (e: Exception) {
                }
                if (matches) {
                    list.add(item)
                }
            }
            // The value is posted, so getValue on the returned LiveData may still be null until
            // the main thread runs.
            liveData.postValue(list)
        } catch (e: Exception) {
            liveData.postValue(photos)
        }
        return liveData
    }

    override fun onConfirm(dialog: ConfirmDialog) {
        // Kind 6 closes the Google Drive screen; any other kind closes OneDrive. Both clear the
        // pending transfer lists first so that no queued work outlives the screen.
        when (kind) {
            6 -> {
                val activity = target as GoogleDriverActivity
                activity.viewModel.fileDownload.clear()
                activity.viewModel.fileUpload.clear()
                dialog.dismiss()
                activity.finish()
            }
            else -> {
                val activity = target as OneDriveActivity
                activity.viewModel.fileDownload.clear()
                activity.viewModel.fileUpload.clear()
                dialog.dismiss()
                activity.finish()
            }
        }
    }

    /**
     * Receives a new folder name from the Dropbox dialog and refuses a name already listed; the
     * check is an exact, case-sensitive match against each entry's name.
     */
    override fun onResult(result: Any?) {
        val activity = target as DropboxActivity
        val name = result as String?
        val adapter = activity.filderAdapter
        var exists = false
        for (item in adapter.items) {
            val metadata = item as Metadata?
            if (metadata != null && metadata.name == name) {
                activity.showMessage(activity.getString(R.string.folder_exsit))
                exists = true
                break
            }
        }
        if (!exists) {
            val viewModel = activity.viewModel
            // The new path joins the current folder and the name, so parent "/Photos" and name
            // "New" give "/Photos/New".
            val parentPath = activity.pathStack.peek()
            val callback = AdapterAction(activity, 1)
            val disposables = viewModel.disposables
            val path = "$parentPath/$name"
            // Builds the create-folder request and keeps its subscription in the view model.
            val source = DropboxSource(path, 1)
            // subscribeOn runs the Dropbox request on the io pool, and SingleObserveOn delivers
            // its result on the main thread for the UI handler.
            val subscribed = SingleCreate(source).subscribeOn(Schedulers.io())
            val scheduler = AndroidSchedulers.mainThread()
            val observed = SingleObserveOn(subscribed, scheduler)
            // The subscribe hook posts loading true, and the finally hook, UiCallback kind 0,
            // posts it false.
            val onSubscribe = MultiCallback(viewModel, 0)
            val withSubscribe = SingleDoOnSubscribe(observed, onSubscribe)
            // doFinally runs after success, error or disposal, so the loading flag is cleared in
            // all three cases.
            val onFinish = UiCallback(viewModel, 0)
            // Adding the disposable to the view model lets the request be disposed together with
            // the view model's other subscriptions.
            disposables.add(SingleDoFinally(withSubscribe, onFinish).subscribe(DropboxResultHandler(callback, 0)))
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kind 2 turns a Google sign-in result into a Drive client for the signed-in account.
            2 -> {
                val activity = target as AuthAccountActivity
                val account = result as GoogleSignInAccount
                val scopes: Set<String> = Collections.singleton("https://www.googleapis.com/auth/drive")
                com.google.api.client.util.Preconditions.checkArgument(scopes.iterator().hasNext())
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
                    // Appendable declares IOException, but StringBuilder never throws it, so this
                    // branch is unreachable in practice.
                    throw AssertionError(e)
                }
                val scopeText = builder.append(joined.toString()).toString()
                val credential = GoogleAccountCredential(activity, scopeText)
                val googleAccount: Account? = account.account
                credential.setSelectedAccountName(googleAccount?.name)
                val driveBuilder = Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                driveBuilder.setApplicationName(activity.application.packageName)
                // the setting "cloud.server" points the client at a local replacement of Drive
                System.getProperty("cloud.server")?.let { driveBuilder.setRootUrl(it) }
                val drive = driveBuilder.build()
                // An existing session is kept, so the client built here is stored only when no
                // session exists yet.
                if (DriveSession.instance == null) {
                    DriveSession.instance = DriveSession(drive)
                }
                // The sign-in screen finishes after starting the Drive screen, so Back does not
                // return to it.
                activity.startActivity(Intent(activity, GoogleDriverActivity::class.java))
                activity.finish()
            }
            else -> {
                // Other kinds hold a Kotlin function as target and pass the result straight to it.
                val function = target as (Any?) -> Any?
                function.invoke(result)
            }
        }
    }

    /**
     * Pairs with accept kind 3: that call posts loading true and this one posts it false.
     */
    override fun run() {
        (target as DriveViewModel).loading.postValue(false)
    }

    /**
     * Passes the web message and its reply handle unchanged to the bridge interface held as
     * target.
     */
    override fun c(view: WebView, message: t2.c_2, uri: Uri, mainFrame: Boolean, reply: u2.g_2) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, uri, mainFrame, reply)
    }

    override fun create(container: ComponentContainer): Any? {
        // Kind 0 supplies target itself as the ready-made component; other kinds build it from
        // RemoteConfigRegistrar with target as the qualifier.
        return when (kind) {
            0 -> target
            else -> RemoteConfigRegistrar.a(target as Qualified<*>, container)
        }
    }

    /**
     * Hands the output buffer back to the decoder held as target, through the static a.
     */
    override fun releaseOutputBuffer(buffer: i_2) {
        com.applovin.exoplayer2.i.c_2.a(target as com.applovin.exoplayer2.i.c_2, buffer as com.applovin.exoplayer2.i.k)
    }

}
