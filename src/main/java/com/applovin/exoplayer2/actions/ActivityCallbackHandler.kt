/*
 * Gathers seven unrelated callbacks in one class. Each override casts the single constructor value
 * owner to the type it needs, such as an activity, a Dropbox path, a function or an analytics
 * event time, and forwards to it. An instance therefore works only through the method whose cast
 * matches what was passed in, and any other method fails at the cast.
 */
package com.applovin.exoplayer2.actions

import androidx.activity.DropboxClientFactory
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import callbacks.MessageCallback

import com.applovin.exoplayer2.extractor.ExtractorsFactory
import com.applovin.exoplayer2.source.ProgressiveMediaExtractor
import com.applovin.exoplayer2.source.ProgressiveMediaSource
import com.applovin.exoplayer2.util.ListenerSet
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import util.FileNameUtil

import app.binding.ActivityOneDriveBinding

import com.google.api.services.drive.model.File

import com.dropbox.core.DbxException

import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.ListFolderResult
import com.dropbox.core.v2.files.Metadata

import listeners.ItemActionListener

import app.onedrive.operations.FileOperation

import io.reactivex.SingleOnSubscribe

import io.reactivex.SingleEmitter

import utils.DateFormatUtil

import java.util.ArrayList

class ActivityCallbackHandler(val owner: Any?) :
    ListenerSet.Event<Any?>, ProgressiveMediaExtractor.Factory, SwipeRefreshLayout.OnRefreshListener,
    SingleOnSubscribe<Any?>, ItemActionListener<Any?>, FileOperation.OperationCallback, MessageCallback {

    override fun showMessage(message: String?) {
        val activity = owner as OneDriveActivity
        activity.showMessage(message)
    }

    /**
     * Owner is the Dropbox folder path. A DbxException from listFolder is not caught here, so
     * subscribe exits without calling onSuccess.
     */
    @Throws(DbxException::class)
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val path = owner as String?
        val files = DropboxClientFactory.getClient().files()
        // A route error comes as ListFolderErrorException.
        val result: ListFolderResult = files.listFolder(path)

        // Keeps Dropbox's order. Every folder is kept whatever its name, while a file stays only
        // if FileNameUtil types its name as video, audio or image. An empty folder emits an empty
        // list.
        val entries = ArrayList<Metadata>()
        for (i in 0 until result.entries.size) {
            val type = FileNameUtil.getFileType(result.entries[i].name)
            if (result.entries[i] is FolderMetadata) {
                entries.add(result.entries[i])
            } else if (result.entries[i] is FileMetadata && (type == "video" || type == "audio" || type == "image")) {
                entries.add(result.entries[i])
            }
        }
        emitter.onSuccess(entries)
    }

    /**
     * Switches the spinner off before loadFiles runs. The binding cast requires DropboxActivity's
     * binding to be an ActivityOneDriveBinding.
     */
    override fun onRefresh() {
        val activity = owner as DropboxActivity
        (activity.binding as ActivityOneDriveBinding).swipeRefresh.isRefreshing = false
        activity.loadFiles()
    }

    /**
     * Item must be a Drive File. The boolean passed to the popup is true unless DateFormatUtil
     * maps the file's mime type to "folder".
     */
    override fun onAction(view: AppCompatImageView, item: Any?) {
        val activity = owner as GoogleDriverActivity
        val file = item as File
        activity.showPopupMenu(
            view,
            DateFormatUtil.getFileType(file.mimeType) != "folder",
            k0_2(activity, file)
        )
    }

    /**
     * Owner is a one-argument function. The result goes to it unchanged and its return value is
     * discarded.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        val callback = owner as (Any?) -> Any?
        callback.invoke(result)
    }

    override fun createProgressiveMediaExtractor(): ProgressiveMediaExtractor {
        return ProgressiveMediaSource.Factory.createExtractor(owner as ExtractorsFactory?)
    }

    override fun invoke(listener: Any?) {
        AnalyticsCollector.notifySeekStarted(owner as AnalyticsListener.EventTime?, listener as AnalyticsListener?)
    }

}
