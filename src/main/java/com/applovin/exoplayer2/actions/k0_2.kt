package com.applovin.exoplayer2.actions

import actions.ViewModelAction
import admob.BannerAdLoader
import android.util.Log
import io.reactivex.SingleOnSubscribe
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.dalvato.castto.tv.R
import consumers.ValueConsumer
import drive.ShareLinkSource
import entries.FileEntry
import com.dropbox.core.DbxException
import handlers.ViewModelHandler
import handlers.ViewModelObserver
import http.HttpResponse
import listeners.ResultListener
import mainthread.MainSchedulers
import model.DriveFile
import requests.RequestHelper
import revenue.RevenueTracker
import schedulers.BackgroundSchedulers
import androidx.activity.DropboxClientFactory
import com.dropbox.core.v2.files.Metadata
import com.dropbox.core.v2.files.RelocationResult
import tasks.ChainedTask
import io.reactivex.SingleEmitter
import tasks.CreateTask
import tasks.FinalTask
import tasks.ObserveOnTask
import text.FileNameFormatter
import viewmodels.FileListViewModel

/**
 * One class serves several callback interfaces. Each method casts c and d to its own types, so
 * only the method matching how the instance was built may be called; any other throws
 * ClassCastException.
 */
class k0_2(
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : com.applovin.exoplayer2.l.p_2.a_2<Any?>, SingleOnSubscribe<Any?>, ResultListener<Any?>, ValueConsumer<Any?>,
    OnPaidEventListener {

    /**
     * Updates the cached entry that has the same id, then reports the raw response. A null body
     * skips the list entirely and reports failure.
     */
    override fun accept(o: Any?) {
        val viewModel = c as FileListViewModel
        val callback = d as RequestHelper.ResultCallback
        val response = o as HttpResponse<*>
        val updated = response.body as FileEntry?
        if (updated != null) {
            // Entries are changed in place, and the same list object is passed back to k.
            val list: List<FileEntry> = viewModel.files.d()
            for (entry in list) {
                if (entry.id.equals(updated.id)) {
                    entry.data = updated.data
                    // Only the first entry with a matching id is updated; later duplicates keep
                    // their old data.
                    break
                }
            }
            viewModel.files.k(list)
            callback.onSuccess(response.raw.f)
            return
        }
        callback.onFailure(response.raw.e)
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val remoteFile = c as Metadata
        val newName = d as String?
        try {
            // For example, "/a/b/old.txt" with "new.txt" gives "/a/b/new.txt". A path without "/"
            // gives index -1 + 1 = 0, so only the new name remains.
            val path = remoteFile.pathDisplay
            // Keeps the parent folder and swaps in the new name.
            val newPath = path.substring(0, path.lastIndexOf("/") + 1) + newName
            val result: RelocationResult = DropboxClientFactory.getClient().files().moveV2(path, newPath)
            // A subscriber that was disposed while the rename ran gets neither the result nor the
            // error.
            if (!emitter.isDisposed()) {
                emitter.onSuccess(result.metadata)
            }
        } catch (e: DbxException) {
            e.printStackTrace()
            if (!emitter.isDisposed()) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Dispatches on the chosen menu id; an id not listed here does nothing.
     */
    override fun onResult(o: Any?) {
        val activity = c as GoogleDriverActivity
        val file = d as DriveFile
        val itemId = o as Int?
        when (itemId) {
            R.id.menu_delete -> activity.showConfirmDialog(
                activity.getString(R.string.request_delete_file),
                GoogleDriverActivity.DeleteConfirmCallback(activity, file)
            )
            R.id.menu_share_link -> {
                val viewModel = activity.getDriveViewModel()
                val disposables = viewModel.disposables
                val source = ShareLinkSource(viewModel, file)
                // The work runs on the io scheduler and results are observed on the main thread,
                // so the view model steps run on main.
                val background = CreateTask(source).runOn(BackgroundSchedulers.io)
                val mainThread = MainSchedulers.main()
                val observed = ObserveOnTask(background, mainThread)
                val successAction = ViewModelAction(viewModel, 3)
                val chained = ChainedTask(observed, successAction)
                val finalAction = ViewModelHandler(viewModel, 5)
                // The subscription goes into the view model's disposables so it can be disposed
                // along with them.
                disposables.add(FinalTask(chained, finalAction).subscribe(ViewModelObserver(viewModel, 5)))
            }
            R.id.menu_rename -> activity.showRenameDialog(FileNameFormatter.format(file.name), e_2(activity, file))
            R.id.menu_copy -> {
                val viewModel = activity.getDriveViewModel()
                viewModel.clipboardFile.i(file)
                // 1 marks a copy, 2 a cut
                viewModel.pasteMode = 1
                val adapter = activity.driveAdapter
                adapter.markedFile = file
                adapter.notifyDataSetChanged()
            }
            // Same as copy except pasteMode 2; the adapter marks the file and redraws so the mark
            // appears.
            R.id.menu_cut -> {
                val viewModel = activity.getDriveViewModel()
                viewModel.clipboardFile.i(file)
                viewModel.pasteMode = 2
                val adapter = activity.driveAdapter
                adapter.markedFile = file
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onPaidEvent(value: AdValue) {
        val loader = c as BannerAdLoader
        val adView = d as AdView
        Log.d("Admob", "OnPaidEvent banner:" + value.getValueMicros())
        RevenueTracker.logPaidEvent(loader.host.e, value, adView.getAdUnitId(), 1)
    }

    /**
     * Forwards the three values unchanged to a_2.s.
     */
    override fun invoke(o: Any?) {
        a_2.s(c as b_2.a_2?, d as com.applovin.exoplayer2.c.e_2?, o as b_2?)
    }
}
