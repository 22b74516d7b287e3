/*
 * Holds one helper that does two separate jobs, depending on what `context` holds. As a
 * Continuation on an App Check token task, it adds the token as a "fac=" fragment to the Uri
 * stored in `context`. As the Context-holding singleton from getInstance, syncDropboxToken saves
 * the Dropbox access token in preferences and sets up the shared Dropbox client. It then builds
 * the Picasso instance that loads thumbnails through DropboxThumbnailHandler. hashString gives a
 * hex digest, trying c_2.a first and MD5 if that throws.
 */
package app.auth

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.activity.DropboxClientFactory
import com.dropbox.core.android.Auth
import com.dropbox.core.android.AuthActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.ironsource.sdk.utils.c_2
import appcheck.AppCheckToken
import java.security.MessageDigest
import java.util.ArrayList
import app.callbacks2.DropboxThumbnailHandler
import com.squareup.picasso.Picasso
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import app.utils.PrefsUtil

/**
 * `context` is typed Any? so one field can hold a Uri when used as a Continuation, or a Context
 * when used by syncDropboxToken.
 */
open class DropboxAuthHelper(var context: Any?) : Continuation<AppCheckToken, Any> {

    // Mode 2 starts out holding an empty string.
    constructor(mode: Int) : this(null) {
        if (mode == 2) {
            context = ""
        }
    }

    override fun then(task: Task<AppCheckToken>): Any {
        // The builder is made before checking the task, so a failed task still returns the same
        // Uri, just without the fragment.
        val intentUri = (context as Uri)
            .buildUpon()
        if (task.isSuccessful) {
            val appCheckToken = task.result
            // A token that carries an error is still used: only a warning is logged, and its token
            // value goes into the fragment.
            if (appCheckToken!!.error() != null) {
                Log.w(
                    "GenericIdpActivity",
                    "Error getting App Check token; using placeholder token instead. Error: " + appCheckToken.error(),
                )
            }
            intentUri.fragment("fac=" + appCheckToken.token())
        } else {
            Log.e(
                "GenericIdpActivity",
                "Unexpected error getting App Check token: " + task.getException()!!.message,
            )
        }
        return intentUri.build()
    }

    companion object {

        // Java (FileListUpdater, the view model) reads both as statics.
        @JvmField
        var authHelper: DropboxAuthHelper? = null

        @JvmStatic
        fun getInstance(context: Context): DropboxAuthHelper? {
            // Only the first call's Context is kept; later calls return the same helper and ignore
            // their argument.
            if (authHelper == null) {
                authHelper = DropboxAuthHelper(context)
            }
            return authHelper
        }

        fun hashString(content: String): String? {
            return try {
                c_2.a(content)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    val instance = MessageDigest.getInstance("MD5")
                    instance.update(content.toByteArray())
                    val digest = instance.digest()
                    val builder = StringBuilder()
                    for (b in digest) {
                        // Masking with 255 makes the signed byte 0..255; for example -1 becomes
                        // "ff", and 10 gives "a", which is padded to "0a" below.
                        var hexString = Integer.toHexString(b.toInt() and 255)
                        if (hexString.length < 2) {
                            hexString = "0$hexString"
                        }
                        builder.append(hexString)
                    }
                    builder.toString()
                } catch (e2: Exception) {
                    // Returns an empty string when neither c_2.a nor MD5 produces a digest.
                    e2.printStackTrace()
                    ""
                }
            }
        }
    }


    /**
     * Prefers the live credential's token and falls back to the stored "dropbox token"; when both
     * are missing or empty, no client or Picasso setup happens.
     */
    fun syncDropboxToken() {
        val currentSession = Auth.getDbxCredential()
        var string = currentSession?.accessToken
        if (string == null) {
            string = PrefsUtil.prefs.getString("dropbox token", "")
        }
        if (!TextUtils.isEmpty(string)) {
            PrefsUtil.prefs.edit().putString("dropbox token", string).apply()
            // The client is built only once. Later syncs reuse it even if the token has changed.
            DropboxClientFactory.init(string!!)
            val context = context as Context?
            val client = DropboxClientFactory.getClient()
            // This check comes after the token is saved and the client is initialised, so a helper
            // without a Context still gets those steps before throwing.
            if (context == null) {
                throw IllegalArgumentException("Context must not be null.")
            }
            val applicationContext = context.applicationContext
            val requestHelper = OkHttp3Downloader(context)
            val dropboxThumbnailHandler = DropboxThumbnailHandler(client)
            val arrayList = ArrayList<DropboxThumbnailHandler>()
            if (arrayList.contains(dropboxThumbnailHandler)) {
                throw IllegalStateException("RequestHandler already registered.")
            }
            arrayList.add(dropboxThumbnailHandler)
            val storage = LruCache(applicationContext)
            // The identity transformer passes each request to Picasso unchanged.
            val scale = Picasso.RequestTransformer.IDENTITY
            // Picasso's builder makes the executor, stats, dispatcher and main-thread handler itself
            // (those classes and Picasso's constructor are package-private).
            // Rebuilt on every sync with a non-empty token, unlike the clients above.
            DropboxClientFactory.picasso =  Picasso.Builder(
                applicationContext)
                .downloader(requestHelper)
                .memoryCache(storage)
                .requestTransformer(scale)
                .addRequestHandler(dropboxThumbnailHandler)
                .build()
        }
        // Runs whether or not a token was found; with no credential it writes null, which removes
        // the "dropbox user id" key.
        val userId = if (Auth.getDbxCredential() != null) AuthActivity.result?.getStringExtra("UID") else null
        PrefsUtil.prefs.edit().putString("dropbox user id", userId).apply()
    }




}
