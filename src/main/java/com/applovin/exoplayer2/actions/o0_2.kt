/*
 * Pairs two untyped values, c and d, with several callback interfaces, each casting them to its
 * own types. onFileReady attaches a part and a local file to a segmented-download slave before
 * notifying it. handle passes one event to two handlers in turn. execute runs store.database.S on
 * a record for SyncGuard. onResult turns a Drive transfer progress value into a notification, and
 * invoke forwards to a_2.j0.
 */
package com.applovin.exoplayer2.actions

import app.ui.callbacks.DriveViewModel
import events.Event
import events.EventDispatcher
import fetch.FileFetcher
import guard.SyncGuard
import events.ItemClickListener
import com.google.api.services.drive.model.File as DriveFile
import notification.TransferNotifier
import persistence.EventStore
import app.records.Record
import segments.Part
import segments.SegmentedDownload
import java.io.File
import com.applovin.exoplayer2.a.a_2
import com.applovin.exoplayer2.a.b_2

class o0_2(
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : com.applovin.exoplayer2.l.p_2.a_2<Any?>, ItemClickListener<Any?>, FileFetcher.Callback,
    SyncGuard.GuardedWork<Any?>, EventDispatcher.Handler {

    override fun onFileReady(f: File) {
        val slave = c as SegmentedDownload.Slave
        val part = d as Part?
        slave.part = part
        slave.file = f
        val onReady = slave.onReady
        if (onReady != null) {
            onReady.run()
        }
    }

    override fun handle(event: Event?) {
        val first = c as EventDispatcher.Handler
        val second = d as EventDispatcher.Handler
        // Order is fixed: first handles the event before second, and an exception in first stops
        // second from seeing it.
        first.handle(event)
        second.handle(event)
    }

    override fun execute(): Any? {
        val store = c as EventStore
        val record = d as Record?
        return store.database.S(record)
    }

    override fun onResult(o: Any?) {
        val viewModel = c as DriveViewModel
        val file = d as DriveFile
        val progress = o as Double
        // toInt truncates, so 42.9 is shown as 42.
        TransferNotifier.getInstance(viewModel.application).showProgress(progress.toInt(), file.name, true)
    }

    override fun invoke(o: Any?) {
        a_2.j0(c as b_2.a_2?, d as com.applovin.exoplayer2.c.e_2?, o as b_2?)
    }
}
