/*
 * Serves several callback roles, each casting target to its own type: a refresh reloads the
 * OneDrive folder, run clears the loading flag, accept reports a throwable's message as an error,
 * and apply turns a session event into bytes.
 */
package app.onedrive.handlers

import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import app.binding.ActivityOneDriveBinding
import app.onedrive.operations.FileOperation
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import sessions.SessionEvent
import sessions.SessionEventLogger
import sessions.SessionEvents
import transport.PayloadTransformer
import java.io.IOException
import java.io.StringWriter

class OneDriveCallbackAdapter(val target: Any): SwipeRefreshLayout.OnRefreshListener, Consumer<Any?>, Action,
    com.facebook.login.r_2.c_2, PayloadTransformer {
    override fun onRefresh() {
        val host = target as OneDriveActivity; val state = OneDriveActivity.DEFAULT_STATE
        (host.binding as ActivityOneDriveBinding).swipeRefresh.isRefreshing = false
        // The pull-to-refresh spinner is hidden before this reload starts.
        host.loadFolder()
    }
    override fun run() { (target as OneDriveViewModel).loading.postValue(false) }
    override fun accept(o: Any?) { (target as FileOperation.Listener).onError((o as Throwable).message) }
    /**
     * Encodes the event as JSON, logs it and returns its UTF-8 bytes; an IOException from the
     * encoder is ignored, so whatever the writer holds is still logged and returned.
     */
    override fun apply(o: Any?): Any { val logger = target as SessionEventLogger; val event = o as SessionEvent; logger.javaClass; val encoder = SessionEvents.SESSION_EVENT_ENCODER; encoder.javaClass; val writer = StringWriter(); try { encoder.encode(writer, event) } catch (e: IOException) {}; val json = writer.toString(); Log.d("EventGDTLogger", "Session Event: $json"); return json.toByteArray(kotlin.text.Charsets.UTF_8) }
}
