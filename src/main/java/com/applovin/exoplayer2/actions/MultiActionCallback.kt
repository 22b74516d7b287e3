/*
 * Bundles callbacks that share an owner object and an int: DRM-keys-loaded analytics, copying a
 * Task's outcome into a TaskCompletionSource, a loading-or-error consumer, a confirm handler, and
 * a cursor-to-map grouping. Each method casts owner to its own type, and none calls another.
 */
package com.applovin.exoplayer2.actions

import android.database.Cursor
import android.os.Handler

import com.applovin.exoplayer2.util.ListenerSet
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import dialog.ConfirmDialog

import app.callbacks2.DownloadViewModel

import action.ActionCallback

import events.EventSource

import app.onedrive.operations.FileOperation

import persistence.SQLiteEventStore

import io.reactivex.functions.Consumer

import tasks.DelayedAction

import java.util.HashSet

/**
 * type selects the branch in accept and onConfirm; the other methods ignore it.
 */
class MultiActionCallback(val owner: Any?, val type: Int) :
    ListenerSet.Event<Any?>, ConfirmDialog.Builder.OnConfirmListener, Consumer<Any?>,
    SQLiteEventStore.Function<Any?, Any?>, Continuation<Any?, Any?>, EventSource.Listener {

    override fun invoke(listener: Any?) {
        AnalyticsCollector.notifyDrmKeysLoaded(owner as AnalyticsListener.EventTime?, listener as AnalyticsListener?)
    }

    /**
     * Copies the task's outcome into owner. A failed task without an exception, such as a canceled
     * one, leaves owner untouched. setResult and setException throw if owner is already complete.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val source = owner as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else if (task.exception != null) {
            source.setException(task.exception!!)
        }
        return null
    }

    /**
     * Type 3 ignores value and only raises the loading flag. Every other type needs value to be a
     * Throwable and passes its message, possibly null, to onError.
     */
    override fun accept(value: Any?) {
        when (type) {
            3 -> {
                val viewModel = owner as DownloadViewModel
                viewModel.loading.postValue(true)
            }
            else -> (owner as FileOperation.Listener).onError((value as Throwable).message)
        }
    }

    override fun onConfirm(dialog: ConfirmDialog) {
        when (type) {
            1 -> {
                val listener = owner as ActionCallback?
                listener?.onAction()
                dialog.dismiss()
            }
            else -> {
                // Dropbox logout: the path stack and current file list are cleared in place before
                // logout, and DelayedAction runs one second after the dialog is dismissed.
                val activity = owner as DropboxActivity
                val pathStack = activity.pathStack
                pathStack?.clear()
                val files = activity.viewModel.files.value
                files?.clear()
                activity.viewModel.logout()
                dialog.dismiss()
                Handler().postDelayed(DelayedAction(activity, 2), 1000L)
            }
        }
    }

    /**
     * Groups rows by the id in column 0. Columns 1 and 2 form one Metadata, and rows sharing an id
     * go into one HashSet created the first time that id appears. Reading starts at the cursor's
     * current position, and the cursor is not closed here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        val metadataIndex = owner as MutableMap<Long, MutableSet<SQLiteEventStore.Metadata>>
        val cursor = value as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            var entries = metadataIndex[id]
            if (entries == null) {
                entries = HashSet()
                metadataIndex[id] = entries
            }
            entries.add(SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }
}
