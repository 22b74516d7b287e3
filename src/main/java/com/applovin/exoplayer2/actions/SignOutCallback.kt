/*
 * Holds unrelated callbacks around one owner object that each method casts to its own type: the
 * splash screen's consent check, a loading flag, Google sign-out on confirm, a rename result
 * message, two task continuations and a DRM-keys-removed analytics event. The methods share no
 * state and do not call one another.
 */
package com.applovin.exoplayer2.actions

import androidx.activity.ActivityRunnable

import app.ads.AdConfigProvider

import com.applovin.exoplayer2.util.ListenerSet
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.SplashActivity

import dialog.ConfirmDialog

import app.ui.callbacks.DriveSession
import app.ui.callbacks.DriveViewModel

import events.ItemClickListener

import io.reactivex.functions.Consumer

class SignOutCallback(val owner: Any?) :
    ListenerSet.Event<Any?>, ItemClickListener<Any?>, Consumer<Any?>, ConfirmDialog.Builder.OnConfirmListener,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?> {

    /**
     * Resets stored consent only when ads cannot be requested. Gathering consent then always runs,
     * with ActivityRunnable as its completion.
     */
    fun checkAndStart() {
        val activity = owner as SplashActivity
        val consentManager = AdConfigProvider.getInstance(activity)
        if (!consentManager.canRequestAds()) {
            consentManager.consentInformation?.reset()
        }
        consentManager.gatherConsent(activity, ActivityRunnable(activity, 6))
    }

    override fun accept(value: Any?) {
        val viewModel = owner as DriveViewModel
        viewModel.loading.postValue(true)
    }

    /**
     * Clears local navigation and the file list first. signOut and revokeAccess are both started
     * without waiting for their tasks, and the shared DriveSession.instance is dropped before the
     * activity finishes.
     */
    override fun onConfirm(dialog: ConfirmDialog) {
        val activity = owner as GoogleDriverActivity
        activity.backStack.clear()
        activity.viewModel.files.value?.clear()
        val client: GoogleSignInClient =
            GoogleSignIn.getClient(activity.viewModel.application, GoogleSignInOptions.DEFAULT_SIGN_IN)
        client.signOut()
        client.revokeAccess()
        DriveSession.instance = null
        dialog.dismiss()
        activity.finish()
    }

    /**
     * Result must be a non-null Boolean; a null fails the cast.
     */
    override fun onResult(result: Any?) {
        val activity = owner as DropboxActivity
        val success = result as Boolean
        if (success) {
            activity.showMessage(activity.getString(R.string.rename_success))
        } else {
            activity.showMessage(activity.getString(R.string.rename_fails))
        }
    }

    /**
     * Unlike setResult, the try variants do not throw when owner is already complete. A failed
     * task without an exception leaves owner unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val source = owner as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.trySetResult(task.result)
        } else if (task.exception != null) {
            source.trySetException(task.exception!!)
        }
        return null
    }

    /**
     * Ignores result and returns an already completed task holding owner, which may be null.
     */
    override fun then(result: Any?): Task<Any?> {
        val fetchResponse = owner as ConfigFetchHandler.FetchResponse?
        return Tasks.forResult(fetchResponse)
    }

    override fun invoke(listener: Any?) {
        AnalyticsCollector.notifyDrmKeysRemoved(owner as AnalyticsListener.EventTime?, listener as AnalyticsListener?)
    }

}
