/*
 * Runs one of six two-argument actions, chosen by type. The main branch hashes a view tree string
 * with MD5. If the hash differs from the digest saved on the session, it posts the tree with app
 * and device details to the application's app_indexing endpoint. From the reply it saves the new
 * digest and the server's enabled flag. Another branch runs a task and then a follow-up built on a
 * latch. The rest forward their arguments to other methods.
 */
package com.applovin.exoplayer2.d

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import cj.w0_2

import com.facebook.internal.f0_2
import com.facebook.internal.w_2
import com.vungle.ads.`b_2$c`

import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch

import org.json.JSONException

class e0(
    @JvmField val type: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) : Runnable {
    
    override fun run() {
        when (type) {
            0 -> g_2.a_2.e(first as g_2.a_2, second as g_2)
            1 -> {
                val tree = first as String
                val appIndexingSession = second as v8.f_2
                val treeHash = appIndexingSession.d
            
                // If hashing returns null, the skip check below never matches, so the tree is sent
                // every time.
                val digestValue = f0_2.s("MD5", tree.toByteArray(Charsets.UTF_8))
            
                val currentAccessToken = s8.a_2.c_2.b()
            
                // Don't call the API if the digestValue hasn't changed.
                if (digestValue != null && digestValue == treeHash) {
                    return
                }
            
                val applicationId = s8.q_2.b()
                // With application id 123 the path becomes 123/app_indexing. Locale.US keeps the
                // formatting independent of the device locale.
                val appIndexingEndpoint = String.format(Locale.US, "%s/app_indexing", applicationId)
            
                val request = s8.t_2.c_2.h(currentAccessToken, appIndexingEndpoint, null, null)
                
                // The request may carry no parameters yet, so a new Bundle is used in that case
                // and assigned back to request.d before sending.
                var requestParameters = request.d
                if (requestParameters == null) {
                    requestParameters = Bundle()
                }
                requestParameters.putString("tree", tree)
                val appContext = s8.q_2.a()
                val pName = appContext.packageName
                // If the package info lookup fails, the version keeps its initial value.
                var pVersion = ""
                try {
                    val p = appContext.packageManager.getPackageInfo(pName, 0)
                    pVersion = p.versionName
                } catch (nnfe: PackageManager.NameNotFoundException) {
                }
                requestParameters.putString("app_version", pVersion)
                requestParameters.putString("platform", "android")
                requestParameters.putString("request_type", "app_indexing")
            
                if ("app_indexing" == "app_indexing") {
                    // The session id is generated only while v8.b_2.d is null, so later requests
                    // reuse the same id.
                    if (v8.b_2.d == null) {
                        v8.b_2.d = UUID.randomUUID().toString()
                    }
                    requestParameters.putString("device_session_id", v8.b_2.d as String)
                }
                request.d = requestParameters
                request.j(v8.e_2())
                // request.c() returns the response on this thread, and the branch reads it right
                // away.
                val graphResponse = request.c()
                try {
                    val serverResponse = graphResponse.b
                    if (serverResponse != null) {
                        if ("true" == serverResponse.optString("success")) {
                            w_2.a_2.a(s8.a0_2.APP_EVENTS, v8.f_2.e, "Successfully send UI component tree to server")
                            // Only a success reply updates the saved digest, so after a failed
                            // send the same tree is sent again next time.
                            appIndexingSession.d = digestValue
                        }
            
                        // Check for and read any settings for app indexing that the server wants to pass down.
                        if (serverResponse.has("is_app_indexing_enabled")) {
                            // The enabled flag is applied whenever the key is present, even if
                            // success is not true.
                            v8.b_2.f.set(serverResponse.getBoolean("is_app_indexing_enabled"))
                        }
                    } else {
                        Log.e(v8.f_2.e, "Error sending UI component tree to Facebook: " + graphResponse.c)
                    }
                } catch (je: JSONException) {
                    Log.e(v8.f_2.e, "Error decoding server response.", je)
                }
            }
            2 -> {
                val task = first as Runnable
                val latch = second as CountDownLatch
                // The follow-up built from latch runs only after task returns, on this same
                // thread.
                task.run()
                com.appsflyer.internal.a_2(latch, 3).run()
            }
            3 -> cj.l_2.b(first as cj.l_2, second as w0_2)
            4 -> `b_2$c`.a(first as ImageView, second as Bitmap)
            else -> oj.a_2.a(first as oj.a_2, second as q0.a_2)
        }
    }
}
