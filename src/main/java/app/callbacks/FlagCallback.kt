/*
 * Bundles small callbacks for several libraries into one class. Only the boolean callback reads
 * kind. With kind 4, true starts an asynchronous GET for cloudbridge settings and logs it first.
 * Other kinds copy the boolean into IndexingManager.featureEnabled. The remaining methods act on
 * their argument the same way for every kind.
 */
package app.callbacks

import android.os.Bundle
import androidx.arch.core.util.Function
import cloudbridge.CloudBridgeSettings
import cloudbridge.SettingsCallback
import com.applovin.exoplayer2.am_2
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import io.reactivex.functions.Consumer
import app.click.screens.DialogDescriptor
import kotlin.stackTraceToString
import indexing.IndexingManager
import org.json.JSONException
import sdk.ApiRequest
import sdk.LogCategory
import sdk.RequestMethod
import sdk.SdkContext
import androidx.sqlite.db.SupportSQLiteStatement

class FlagCallback(
    private val kind: Int
) : Function<Any?, Any?>,
    com.applovin.exoplayer2.g_2.a_2,
    DialogDescriptor.Builder.OnButtonClickListener,
    Consumer<Any?>,
    com.facebook.internal.l_2.a_2,
    IInvocationCallbackInvoker {
    override fun e(p0: Boolean) {
        if (kind == 4) {
            // With kind 4, false does nothing.
            if (p0) {
                val category = LogCategory.APP_EVENTS
                try {
                    val callback = SettingsCallback()
                    val request = ApiRequest(
                        null,
                        SdkContext.getApplicationId() + "/cloudbridge_settings",
                        null,
                        RequestMethod.GET,
                        callback
                    )
                    com.facebook.internal.w_2.a_2.b(
                        category, CloudBridgeSettings.tag as String,
                        " \n\nCreating Graph Request: \n=============\n%s\n\n ", request
                    )
                    request.executeAsync()
                } catch (exception: JSONException) {
                    com.facebook.internal.w_2.a_2.b(
                        category, CloudBridgeSettings.tag as String,
                        " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                        exception.stackTraceToString()
                    )
                }
            }
        } else if (p0) {
            IndexingManager.featureEnabled.set(true)
        } else {
            IndexingManager.featureEnabled.set(false)
        }
    }

    /**
     * Any value passed here is dropped, so whatever reaches this consumer stops with it.
     */
    override fun accept(throwable: Any?) {
        // Errors are ignored here.
    }

    override fun invokeCallback(invocation: Invocation?) {
        SharedInstances.a(invocation)
    }

    override fun fromBundle(p0: Bundle?): com.applovin.exoplayer2.g_2 {
        return am_2.b(p0)
    }

    override fun onClick(p0: DialogDescriptor) {
        p0.dismiss()
    }

    override fun apply(p0: Any?): Any? {
        // Returns the number of rows the statement changed, as executeUpdateDelete reports it.
        return (p0 as SupportSQLiteStatement).executeUpdateDelete()
    }
}
