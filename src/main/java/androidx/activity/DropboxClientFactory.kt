/*
 * Keeps one Dropbox client and one Picasso instance in static fields that Java reaches through
 * @JvmField and @JvmStatic. init must run with a token before getClient is called. requestConfig
 * builds the config, and its requestor can send each request to a replacement server.
 */
package androidx.activity

import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.http.HttpRequestor
import com.dropbox.core.http.StandardHttpRequestor
import com.dropbox.core.v2.DbxClientV2
import com.squareup.picasso.Picasso
import java.net.HttpURLConnection

/**
 * Holds the one Dropbox client, built once the user's token is known and kept until sign-out.
 */
object DropboxClientFactory {
    @JvmField
    var client: DbxClientV2? = null

    /** Loads the Dropbox list's thumbnails; DropboxAuthHelper builds it when the token is synced. */
    @JvmField
    var picasso: Picasso? = null

    @JvmStatic
    fun init(accessToken: String) {
        // While a client exists, a later init call with another token is ignored.
        if (client == null) {
            client = DbxClientV2(requestConfig(), accessToken)
        }
    }

    @JvmStatic
    fun getClient(): DbxClientV2 = client ?: throw IllegalStateException("Client not initialized.")

    /**
     * The setting "cloud.server" (a local replacement's URL) takes the Dropbox hosts' place:
     * https://api.dropboxapi.com/2/... is sent to <cloud.server>api.dropboxapi.com/2/...
     * (the SDK's OkHttp3Requestor needs OkHttp 4; the SDK's own HttpURLConnection requestor is used).
     */
    @JvmStatic
    fun requestConfig(): DbxRequestConfig {
        val requestor = object : StandardHttpRequestor(StandardHttpRequestor.Config.DEFAULT_INSTANCE) {
            override fun prepRequest(url: String, headers: Iterable<HttpRequestor.Header>, streaming: Boolean): HttpURLConnection {
                // The property is read on every request, so changing it affects the next call.
                // When it is unset or empty, the URL is left unchanged.
                val server = System.getProperty("cloud.server")
                // replaceFirst swaps only the leading scheme; the host and path stay in the URL.
                return super.prepRequest(if (server.isNullOrEmpty()) url else url.replaceFirst("https://", server), headers, streaming)
            }
        }
        return DbxRequestConfig.newBuilder("office-reader").withHttpRequestor(requestor).build()
    }
}
