/*
 * Holds two untyped values, c and d, and implements several single-method callback interfaces,
 * each of which casts c and d to the types it needs. Which method is usable therefore depends on
 * what the creator passed, and a mismatch fails with ClassCastException. accept applies a rename
 * response to a OneDrive item list. subscribe renames a Dropbox file inside its own folder.
 * onResult acts on a Drive file menu choice, onPaidEvent records banner ad revenue, and invoke
 * forwards its argument with c and d to a_2.s.
 */
package com.applovin.exoplayer2.actions

import app.callbacks.MultiCallback
import app.ads.BannerAdListener
import android.util.Log
import io.reactivex.SingleOnSubscribe
import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity
import com.cloud.filecloudmanager.cloud.googleDrive.ConfirmCallback
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.dalvato.castto.tv.R
import io.reactivex.functions.Consumer
import app.ui.callbacks.CreateFileObserver
import app.onedrive.model.FileItem
import com.dropbox.core.DbxException
import ui.CallbackAdapter
import app.callbacks.ResultHandler
import retrofit2.Response
import events.ItemClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.api.services.drive.model.File
import app.onedrive.operations.FileOperation
import app.update.AnalyticsTracker
import io.reactivex.schedulers.Schedulers
import androidx.activity.DropboxClientFactory
import com.dropbox.core.v2.files.Metadata
import com.dropbox.core.v2.files.RelocationResult
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleObserveOn
import util.FileNameUtil
import app.onedrive.handlers.OneDriveViewModel
import com.applovin.exoplayer2.a.a_2
import com.applovin.exoplayer2.a.b_2

class k0_2(
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : com.applovin.exoplayer2.l.p_2.a_2<Any?>, SingleOnSubscribe<Any?>, ItemClickListener<Any?>, Consumer<Any?>,
    OnPaidEventListener {

    override fun accept(o: Any?) {
        val viewModel = c as OneDriveViewModel
        val callback = d as FileOperation.Listener
        val response = o as Response<*>
        // A null body counts as failure: the raw HTTP message goes to onError and the list is left
        // untouched.
        val updated = response.body() as FileItem?
        if (updated != null) {
            // Entries are changed in place, and the same list object is passed back to setValue.
            val list: List<FileItem> = viewModel.items.getValue()!!
            // Matches by id and renames only the first match; if no entry matches, the unchanged
            // list is still set and onSuccess is still called with the HTTP code.
            for (entry in list) {
                if (entry.id.equals(updated.id)) {
                    entry.name = updated.name
                    break
                }
            }
            viewModel.items.setValue(list)
            callback.onSuccess(response.raw().code())
            return
        }
        callback.onError(response.raw().message())
    }

    /**
     * Runs when the Single is subscribed and emits the moved file's new metadata or the Dropbox
     * error.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val remoteFile = c as Metadata
        val newName = d as String?
        try {
            val path = remoteFile.pathDisplay
            // Keeps the parent folder and swaps in the new name.
            val newPath = path.substring(0, path.lastIndexOf("/") + 1) + newName
            val result: RelocationResult = DropboxClientFactory.getClient().files().moveV2(path, newPath)
            // Skips emitting once the subscriber has disposed, so a cancelled rename delivers
            // nothing.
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
     * o is the clicked menu item id; ids not listed below do nothing.
     */
    override fun onResult(o: Any?) {
        val activity = c as GoogleDriverActivity
        val file = d as File
        val itemId = o as Int?
        when (itemId) {
            R.id.menu_delete -> activity.showConfirmDialog(
                activity.getString(R.string.request_delete_file),
                ConfirmCallback(activity, file)
            )
            R.id.menu_share_link -> {
                val viewModel = activity.viewModel
                val disposables = viewModel.disposables
                val source = CreateFileObserver(viewModel, file)
                // Creates the file on the io scheduler and delivers the result on the Android main
                // thread; MultiCallback runs at subscribe time and CallbackAdapter runs on
                // success, error or dispose.
                val background = SingleCreate(source).subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                val observed = SingleObserveOn(background, mainThread)
                val successAction = MultiCallback(viewModel, 3)
                val chained = SingleDoOnSubscribe(observed, successAction)
                val finalAction = CallbackAdapter(viewModel, 5)
                // Adding the subscription to the view model's disposables ties its lifetime to
                // that container.
                disposables.add(SingleDoFinally(chained, finalAction).subscribe(ResultHandler(viewModel, 5)))
            }
            R.id.menu_rename -> activity.showRenameDialog(FileNameUtil.getBaseName(file.name), DriveTaskHandler(activity, file))
            R.id.menu_copy -> {
                val viewModel = activity.viewModel
                viewModel.selectedFile.postValue(file)
                // 1 marks a copy, 2 a cut
                viewModel.actionType = 1
                // Marks the file in the adapter and redraws the whole list so the selection shows.
                val adapter = activity.driveAdapter
                adapter.selectedItem = file
                adapter.notifyDataSetChanged()
            }
            R.id.menu_cut -> {
                val viewModel = activity.viewModel
                viewModel.selectedFile.postValue(file)
                // Same as copy except the action type.
                viewModel.actionType = 2
                val adapter = activity.driveAdapter
                adapter.selectedItem = file
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onPaidEvent(value: AdValue) {
        val loader = c as BannerAdListener
        val adView = d as AdView
        // The value is logged in micros as reported by the SDK.
        Log.d("Admob", "OnPaidEvent banner:" + value.getValueMicros())
        // The owning manager supplies the application passed along with the ad unit id.
        AnalyticsTracker.logPaidEvent(loader.manager.application, value, adView.getAdUnitId(), 1)
    }

    override fun invoke(o: Any?) {
        a_2.s(c as b_2.a_2?, d as com.applovin.exoplayer2.c.e_2?, o as b_2?)
    }
}
