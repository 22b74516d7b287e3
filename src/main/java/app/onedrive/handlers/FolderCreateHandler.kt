/*
 * Bundles three unrelated callbacks whose owner and payload are cast differently per entry point:
 * execute records dropped-event counts, onResult renames a OneDrive item, and then clears a
 * pending request. Each method works only with the types it casts to; any mismatch throws
 * ClassCastException.
 */
package app.onedrive.handlers

import android.text.TextUtils
import com.applovin.exoplayer2.actions.k0_2
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.dalvato.castto.tv.R
import events.ItemClickListener
import app.onedrive.model.FileItem
import app.onedrive.model.FolderRequest
import adapter.OneDriveAdapter
import app.onedrive.graph.GraphClient
import app.onedrive.graph.GraphService
import util.FileNameUtil
import app.dispatch.CallbackDispatcher
import events.EventReporter
import metrics.DroppedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.schedulers.Schedulers
import store.RequestTracker
import sync.LockGuard

class FolderCreateHandler(val owner: Any, val payload: Any): ItemClickListener<Any?>,
    LockGuard.Section, Continuation<Any, Any?> {
    /**
     * Records each map entry as dropped events of that count under its key, all with reason
     * INVALID_PAYLOD; an empty map records nothing, and null is always returned.
     */
    override fun execute(): Any? { val reporter = owner as EventReporter; val counts = payload as Map<String, Int>; reporter.javaClass; for ((key, count) in counts) reporter.store.recordDropped(count, DroppedEvent.Reason.INVALID_PAYLOD, key); return null }
    // Renames the item unless the new name is already taken, keeping its extension
    override fun onResult(value: Any?) {
        val host = owner as OneDriveActivity; val fileModel = payload as FileItem; val newName = value as String; val state = OneDriveActivity.DEFAULT_STATE
        val adapter = host.oneDriveAdapter as OneDriveAdapter
        var exists = false
        val iterator = adapter.list.iterator()
        // Stops at the first item whose name equals newName exactly, case included; null entries
        // are skipped.
        while (iterator.hasNext()) { val item = iterator.next() as FileItem?; if (item != null && item.name == newName) { exists = true; break } }
        // The old name's extension is appended, so if getExtension gives mp4 for clip.mp4,
        // renaming to holiday sends holiday.mp4; an empty extension sends newName as is. The
        // request runs on the io scheduler, reports on the main thread, fires StartHook on
        // subscribe and EndHook at the end, and passes success to k0_2 and errors to
        // CallbackDispatcher kind 5.
        if (exists) { host.showMessage(host.getString(R.string.folder_exsit)) } else { val viewModel = host.viewModel; val listener = OneDriveActivity.RenameListener(host); viewModel.javaClass; val extension = FileNameUtil.getExtension(fileModel.name); val request = (GraphClient.create("https://graph.microsoft.com/v1.0/") as GraphService).renameItem(fileModel.id, FolderRequest(if (!TextUtils.isEmpty(extension)) newName + "." + extension else newName)); val worker = Schedulers.io(); SingleDoFinally(SingleDoOnSubscribe(request.subscribeOn(worker).observeOn(AndroidSchedulers.mainThread()).subscribeOn(worker).observeOn(AndroidSchedulers.mainThread()), StartHook(viewModel, 2)), EndHook(viewModel, 1)).subscribe(ConsumerSingleObserver(k0_2(viewModel, listener), CallbackDispatcher(listener, 5))) }
    }
    /**
     * Removes the key while locked on the tracker and returns the task unchanged for the next
     * continuation.
     */
    override fun then(task: Task<Any>): Any? { val tracker = owner as RequestTracker; val key = payload as String; synchronized(tracker) { tracker.pendingRequests.remove(key) }; return task }
}
