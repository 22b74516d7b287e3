/*
 * Serves five unrelated callbacks, each casting owner and payload to its own types: listing a
 * Google Drive folder for an Rx Single, renaming a Drive file, logging an app-open ad's paid
 * event, one Firebase Remote Config real-time connection attempt, and a media-metadata analytics
 * event. Only the rename and connection paths carry state across steps. The rename posts a loading
 * flag and hands the request to background tasks. The connection path updates flags, retry counts
 * and backoff data on the client, using the client's lock.
 */
package com.applovin.exoplayer2.actions

import android.text.TextUtils
import android.util.Log

import app.ads.AppOpenLoadCallback

import com.applovin.exoplayer2.MediaMetadata
import com.applovin.exoplayer2.util.ListenerSet
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import util.FileNameUtil
import com.dalvato.castto.tv.R

import com.google.api.services.drive.model.File

import app.ui.callbacks.ActionCallback
import app.ui.callbacks.DriveViewModel
import app.ui.callbacks.ResultHandler
import app.ui.callbacks.FileRequestTask
import app.ui.callbacks.QueryMapper

import events.ItemClickListener

import io.reactivex.SingleOnSubscribe

import io.reactivex.SingleEmitter

import remoteconfig.FirebaseRemoteConfigServerException

import app.update.AnalyticsTracker

import sorting.FileSortComparator

import utils.DateFormatUtil

import java.io.IOException
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.concurrent.Executors

class DriveTaskHandler(val owner: Any?, val payload: Any?) :
    ListenerSet.Event<Any?>, SingleOnSubscribe<Any?>, ItemClickListener<Any?>, Continuation<Any?, Any?>, OnPaidEventListener {

    /**
     * Emits the folders and the video, audio or image files under payload, sorted. If the request
     * throws an IOException, the error is printed and an empty list is emitted rather than an
     * error.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val viewModel = owner as DriveViewModel
        val folder = payload as File?
        val result = ArrayList<File>()
        val helper = viewModel.driveSession
        val files = ArrayList<File>()
        try {
            val drive = helper.service
            val filesApi = drive.files()
            val request = filesApi.list()
            // The folder's children (the root's when folder is null), with the fields the list shows
            request.setQ(String.format("'%s' in parents and trashed=false", if (folder == null) "root" else folder.id))
            request.setFields("files(id,name,mimeType,parents,size)")
            files.addAll(request.execute().files)
        } catch (e: IOException) {
            println("An error occurred: $e")
        }
        for (file in files) {
            val type = FileNameUtil.getFileType(file.name)
            // Folders are recognised by mime type and kept whatever their name. Every other entry
            // is judged by its file name alone.
            if (DateFormatUtil.getFileType(file.mimeType) == "folder") {
                result.add(file)
                continue
            }
            if (type != "video" && type != "audio" && type != "image") {
                continue
            }
            result.add(file)
        }
        Collections.sort(result, FileSortComparator(2))
        emitter.onSuccess(result)
    }

    /**
     * Payload is the file being renamed and result is the name entered. That name is compared
     * case-sensitively with each non-null entry in the adapter's list. Any exact match shows the
     * folder_exsit message and nothing is renamed.
     */
    override fun onResult(result: Any?) {
        val activity = owner as GoogleDriverActivity
        val file = payload as File
        val newName = result as String?
        val adapter = activity.driveAdapter
        var nameExists = false
        for (item in adapter.list) {
            val existing = item as File?
            if (existing != null && existing.name == newName) {
                activity.showMessage(activity.getString(R.string.folder_exsit))
                nameExists = true
                break
            }
        }
        if (!nameExists) {
            val extension = FileNameUtil.getExtension(file.name)
            val viewModel = activity.viewModel
            // The old extension is carried over. Renaming "clip.mp4" to "holiday" gives
            // "holiday.mp4" when getExtension returns "mp4". When the old name has no extension,
            // the new name is used as typed.
            val fullName = if (TextUtils.isEmpty(extension)) {
                newName.toString()
            } else {
                "$newName.$extension"
            }
            val callback = ActionCallback(activity, 1)
            viewModel.loading.postValue(true)
            val helper = viewModel.driveSession
            // Runs the request on a newly created single-thread executor. QueryMapper receives the
            // success and ResultHandler the failure, and both share one ActionCallback.
            Tasks.call(Executors.newSingleThreadExecutor(), FileRequestTask(helper, fullName, file))
                .addOnSuccessListener(QueryMapper(viewModel, file, fullName, callback))
                .addOnFailureListener(ResultHandler(viewModel, callback))
        }
    }

    override fun onPaidEvent(value: AdValue) {
        val manager = owner as AppOpenLoadCallback
        val appOpenAd = payload as AppOpenAd
        AnalyticsTracker.logPaidEvent(manager.manager.g, value, appOpenAd.adUnitId, 5)
    }

    /**
     * Ignores the task argument; payload is the task that produced the HttpURLConnection.
     */
    override fun then(task: Task<Any?>): Any? {
        val client = owner as ConfigRealtimeHttpClient
        val connectionTask = payload as Task<*>
        var connection: HttpURLConnection? = null
        var responseCode: Int? = null
        try {
            // A failed connection task becomes an IOException, so it takes the same catch and
            // finally path as a failed read and leaves responseCode null.
            if (!connectionTask.isSuccessful) {
                throw IOException(connectionTask.exception)
            }
            synchronized(client) {
                client.isHttpConnectionRunning = true
            }
            connection = connectionTask.result as HttpURLConnection
            responseCode = connection.responseCode
            // Only a 200 resets the retry count to 8, clears the stored backoff and starts
            // listening for notifications on this connection.
            if (responseCode == 200) {
                synchronized(client) {
                    client.httpRetriesRemaining = 8
                }
                client.metadataClient.setRealtimeBackoffMetadata(0, ConfigMetadataClient.NO_BACKOFF_TIME)
                client.startAutoFetch(connection).listenForNotifications()
            }
        } catch (e: IOException) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e)
        } finally {
            // Runs after every outcome, including a normal end of listening, so the stream is
            // always closed and the running flag cleared.
            ConfigRealtimeHttpClient.closeRealtimeHttpStream(connection)
            synchronized(client) {
                client.isHttpConnectionRunning = false
            }
            val code = responseCode
            // Having no response code, or one that isStatusCodeRetryable accepts, counts as a
            // failure. The current clock time is then recorded as the last failed connection.
            val connectionFailed = code == null || ConfigRealtimeHttpClient.isStatusCodeRetryable(code)
            if (connectionFailed) {
                client.updateBackoffMetadataWithLastFailedStreamConnectionTime(Date(client.clock.currentTimeMillis()))
            }
            // A non-retryable code other than 200 is propagated as a server exception. For 403 the
            // message is parsed from the error stream; for a non-retryable 404 the message ends in
            // "HTTP status code: 404". A 200, a missing code and retryable codes instead schedule
            // a reconnect once backoff ends.
            if (code != null && !connectionFailed && code != 200) {
                val defaultMessage = String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    code
                )
                val message = if (code == 403) {
                    ConfigRealtimeHttpClient.parseForbiddenErrorMessage(connection!!.errorStream)
                } else {
                    defaultMessage
                }
                client.propagateErrors(FirebaseRemoteConfigServerException(code, message, 0))
            } else {
                client.retryHttpConnectionWhenBackoffEnds()
            }
        }
        return Tasks.forResult(null)
    }

    override fun invoke(listener: Any?) {
        AnalyticsCollector.notifyMediaMetadataChanged(
            owner as AnalyticsListener.EventTime?,
            payload as MediaMetadata?,
            listener as AnalyticsListener?
        )
    }

}
