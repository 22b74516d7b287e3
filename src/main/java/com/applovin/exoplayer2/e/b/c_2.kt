/*
 * Adapts one stored target object to many unrelated callback interfaces. Each override casts the
 * constructor value `c` to the type that callback needs, then forwards to it or acts on it. A
 * given instance therefore only works through the interface whose expected type matches what `c`
 * holds. Calling any other method on that instance throws ClassCastException. The class keeps no
 * state beyond `c`.
 */
package com.applovin.exoplayer2.e.b

import android.database.Cursor
import android.os.Handler
import android.view.Display
import events.ItemClickListener
import com.applovin.exoplayer2.m.m_2
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import app.click.screens.DialogDescriptor
import io.reactivex.functions.Consumer
import io.reactivex.functions.Action
import locking.LockGuard
import logging.DropEvent
import model.Item
import retrofit2.Response
import scheduling.Sync
import storage.MessageStore
import tasks.DelayedAction
import app.onedrive.handlers.OneDriveViewModel

/**
 * `c` is untyped and read by every override, so whoever builds an instance decides which single
 * interface it can serve.
 */
class c_2(@JvmField val c: Any?) : com.applovin.exoplayer2.e.a_2.d_2, m_2.b_2.a_2,
    DialogDescriptor.Builder.OnButtonClickListener, Consumer<Any?>, Action, LockGuard.CriticalBlock,
    MessageStore.Function, Continuation<Any?, Any?> {

    override fun onDefaultDisplayChanged(display: Display?) {
        m_2.a(c as m_2, display)
    }

    override fun accept(response: Any?) {
        val itemClickListener = c as ItemClickListener<Boolean>?
        if ((response as Response<*>).raw().code() == 200 && itemClickListener != null) {
            itemClickListener.onResult(true)
        }
    }

    override fun run() {
        (c as OneDriveViewModel).loading.setValue(false)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (c as com.applovin.exoplayer2.e.p_2).a(timeUs)
    }

    override fun apply(value: Any?): Any? {
        val messageStore = c as MessageStore
        val cursor = value as Cursor
        // Reads column 0 as the id and column 1 as the text for each remaining row. An empty
        // cursor records nothing, and the method always returns null.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            val text = cursor.getString(1)
            messageStore.recordDrop(id, DropEvent.Reason.MESSAGE_TOO_OLD, text)
        }
        return null
    }

    override fun execute(): Any? {
        val sync = c as Sync
        for (item: Item in sync.store.loadItems()) {
            // Every loaded item is scheduled with the same argument 1; an empty store schedules
            // nothing.
            sync.scheduler.schedule(item, 1)
        }
        return null
    }

    override fun onClick(dialogDescriptor: DialogDescriptor) {
        val dropboxActivity = c as DropboxActivity
        dropboxActivity.viewModel.logout()
        dialogDescriptor.dismiss()
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // looper thread such as the UI thread. The action fires 1000 ms after logout is requested.
        Handler().postDelayed(DelayedAction(dropboxActivity, 4), 1000L)
    }

    override fun then(task: Task<Any?>): Any? {
        val taskCompletionSource = c as TaskCompletionSource<Any?>
        // A success copies the result. A failure with an exception forwards it. A task that is
        // neither, such as a cancelled one, leaves the source untouched. The try variants do not
        // throw if the source was already completed.
        if (task.isSuccessful) {
            taskCompletionSource.trySetResult(task.result)
        } else if (task.exception != null) {
            taskCompletionSource.trySetException(task.exception!!)
        }
        return null
    }
}
