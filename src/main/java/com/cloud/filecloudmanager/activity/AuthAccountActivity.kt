/*
 * Runs the sign-in step for the cloud provider chosen by the launching intent's action. onCreate
 * copies that action into `authProvider`. initPresenter checks connectivity and, for Google Drive,
 * asks for Drive and email scopes under request code 111, which onActivityResult then handles. For
 * Dropbox, onResume drives the flow instead. The first resume without a stored token checks the
 * redirect scheme and launches the Dropbox auth activity. Later resumes sync the token and open
 * DropboxActivity once a token exists, or finish otherwise. Losing the network at either check
 * shows an error and closes the screen.
 */
package com.cloud.filecloudmanager.activity

import alerts.OkListener
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ui.BaseCloudActivity
import androidx.viewbinding.ViewBinding
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.dropbox.core.android.AuthActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.Scope
import com.dalvato.castto.tv.R
import app.binding.RelativeRootBinding
import app.utils.PrefsUtil
import app.auth.DropboxAuthHelper
import app.callbacks.ResultHandler
import app.callbacks.MultiCallback

/**
 * The view hooks are empty final overrides; all behaviour lives in the lifecycle and result
 * callbacks.
 */
open class AuthAccountActivity : BaseCloudActivity<RelativeRootBinding>() {
    companion object {
        const val STATE_NONE = 0
    }

    /**
     * Stays true until the first Dropbox resume that finds no token. That tells the initial start
     * apart from returning from the auth screen.
     */
    var firstLaunch = true
    /**
     * Replaced in onCreate by the intent action. A null or unrecognised action matches no branch,
     * so nothing is started.
     */
    var authProvider: String? = "google drive"

    final override fun initViews() {}

    final override fun initListeners() {}

    final override fun createBinding(): RelativeRootBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_relative_root, null, false)
            ?: throw NullPointerException("rootView")
        return RelativeRootBinding(view as RelativeLayout)
    }

    final override fun initPresenter() {
        super.initPresenter()
        val connectivityManager =
            this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A missing or disconnected network finishes the activity before any sign-in is attempted.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            this.showMessage(this.getString(R.string.network_error))
            this.finish()
            return
        }
        if (authProvider == "google drive") {
            // The code 111 must match the check in onActivityResult, or the permission result
            // would be ignored.
            GoogleSignIn.requestPermissions(
                this,
                111,
                GoogleSignIn.getLastSignedInAccount(this.applicationContext),
                Scope("https://www.googleapis.com/auth/drive"),
                Scope("email")
            )
        } else if (authProvider == "one drive") {
        }
    }

    final override fun onResume() {
        super.onResume()
        val connectivityManager =
            this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            this.showMessage(this.getString(R.string.network_error))
            this.finish()
            return
        }
        // Both the connectivity check and this branch rerun on every resume, including the one
        // after the auth screen returns.
        if (this.authProvider == "dropbox") {
            if (!firstLaunch) {
                // On a return from the auth screen, the token is synced first so the preference
                // read below can see it.
                DropboxAuthHelper.getInstance(this)!!.syncDropboxToken()
            }
            // A missing key defaults to the empty string, so absent and empty tokens both count as
            // not signed in.
            val accessToken = PrefsUtil.prefs.getString("dropbox token", "")
            if (!TextUtils.isEmpty(accessToken)) {
                this.startActivity(Intent(this, DropboxActivity::class.java))
                this.finish()
            } else {
                // The first token-less resume launches auth. A later token-less resume, for
                // example after the user backs out, just finishes.
                if (firstLaunch) {
                    firstLaunch = false
                    val context = DropboxAuthHelper.getInstance(this)!!.context as Context
                    var canStartAuth = true
                    // Verify that only this app handles the Dropbox redirect scheme
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse("db-app_key://1/connect")
                    val list: List<ResolveInfo>? = context.packageManager.queryIntentActivities(intent, 0)
                    // If no activity handles the redirect URI, this throws and crashes instead of
                    // attempting auth.
                    if (list == null || list.size == 0) {
                        throw IllegalStateException(
                            StringBuilder("URI scheme in your app's manifest is not set up correctly. You should have a ")
                                .append(AuthActivity::class.java.name).append(" with the scheme: ").append("db-app_key")
                                .toString()
                        )
                    }
                    // More than one handler blocks auth and shows a warning dialog; the activity
                    // is not finished here.
                    if (list.size > 1) {
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("Security alert")
                        builder.setMessage("Another app on your phone may be trying to pose as the app you are currently using. The malicious app can't access your account, but linking to Dropbox has been disabled as a precaution. Please contact support@dropbox.com.")
                        builder.setPositiveButton("OK", OkListener())
                        builder.show()
                        canStartAuth = false
                    } else {
                        val info = list[0]
                        // Exactly one handler is allowed, and it must belong to this package,
                        // otherwise an IllegalStateException is thrown.
                        if (info == null || info.activityInfo == null
                            || context.packageName != info.activityInfo.packageName
                        ) {
                            throw IllegalStateException(
                                StringBuilder("There must be a ")
                                    .append(AuthActivity::class.java.name)
                                    .append(" within your app's package registered for your URI scheme (")
                                    .append("db-app_key")
                                    .append("). However, it appears that an activity in a different package is registered for that scheme instead. If you have multiple apps that all want to use the same accesstoken pair, designate one of them to do authentication and have the other apps launch it and then retrieve the token pair from it.")
                                    .toString()
                            )
                        }
                    }
                    if (canStartAuth) {
                        AuthActivity.setAuthParams("app_key", null, null)
                        val authIntent = Intent(context, AuthActivity::class.java)
                        // The extra flag is added only when the helper's context is not an
                        // Activity.
                        if (context !is Activity) {
                            authIntent.addFlags(268435456)
                        }
                        context.startActivity(authIntent)
                    }
                } else {
                    finish()
                }
            }
        }
    }


    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the Google permission request is handled here; other codes go straight to super.
        if (requestCode == 111) {
            // A cancelled result or missing data counts as a login failure and closes the screen.
            if (resultCode != Activity.RESULT_OK || data == null) {
                this.showMessage(this.getString(R.string.login_fail))
                this.finish()
            } else {
                // Sign-in completes asynchronously; the outcome is handed to the two listener
                // objects built with this activity and codes 2 and 3.
                GoogleSignIn.getSignedInAccountFromIntent(data)
                    .addOnSuccessListener(
                        MultiCallback(
                            this,
                            2
                        )
                    )
                    .addOnFailureListener(
                        ResultHandler(
                            this,
                            3
                        )
                    )
            }
        }
        // Super is called for every request code, including 111, after the local handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        if (this.intent != null) {
            // The action is read before super.onCreate runs and overrides the Google Drive default
            // even when it is null.
            authProvider = this.intent.action
        }
        super.onCreate(savedInstanceState)
    }
}
