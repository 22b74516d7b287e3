/*
 * Builds a new Retrofit GraphService on every call, with Gson for bodies and RxJava 2 adapters so
 * routes return Single. Nothing is cached, so each caller gets its own client.
 */
package app.onedrive.graph

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the Graph REST client for a base URL (the Graph API or an upload host). */
object GraphClient {
    /**
     * The setting "cloud.server" (a local replacement's URL) takes the host's place:
     * https://graph.microsoft.com/v1.0/ becomes <cloud.server>graph.microsoft.com/v1.0/.
     */
    @JvmStatic
    fun create(baseUrl: String): GraphService {
        val server = System.getProperty("cloud.server")
        val url = if (server.isNullOrEmpty()) baseUrl else baseUrl.replaceFirst("https://", server)
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(GraphService::class.java)
    }
}
