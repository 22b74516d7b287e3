/*
 * Acts as four callbacks chosen by interface, each casting `source` to the type it needs. `accept`
 * passes an Rx error's message to a `FileOperation.Listener`. `onPaidEvent` logs interstitial ad
 * revenue, and `onSuccess` hands `AppSetIdInfo` to `AppSetIdProvider`. `onResult` creates a
 * OneDrive folder from an entered name. It first rejects names already in the list. It then sends
 * a Graph request on the io scheduler, runs start and end hooks, and routes the result or error to
 * consumers sharing one `b0_2` callback.
 */
package app.ui.callbacks

import ads.InterStitialAdView
import app.update.AnalyticsTracker
import app.onedrive.operations.FileOperation
import appset.AppSetIdProvider
import com.applovin.exoplayer2.actions.b0_2
import app.onedrive.handlers.StartHook
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.dalvato.castto.tv.R
import events.ItemClickListener
import app.dispatch.CallbackDispatcher
import app.onedrive.graph.GraphClient
import app.onedrive.graph.GraphService
import app.onedrive.model.FileNameRequest
import app.onedrive.handlers.EndHook

class DispatchCallback(val source: Any) :
    ItemClickListener<Any?>, io.reactivex.functions.Consumer<Any?>, OnPaidEventListener, OnSuccessListener<Any?> {

    override fun accept(value: Any?) {
        (source as FileOperation.Listener).onError((value as Throwable).message)
    }

    override fun onResult(value: Any?) {
        val onedriveActivity = source as OneDriveActivity
        val folderName = value as String
        val adapter = onedriveActivity.oneDriveAdapter
        var flag = false

        // The comparison is exact and case-sensitive, and null entries are skipped. The first
        // match shows a message and stops the loop, so no request is sent.
        for (item in adapter.list) {
            if (item != null && item.name == folderName) {
                onedriveActivity.showMessage(onedriveActivity.getString(R.string.folder_exsit))
                flag = true
                break
            }
        }

        if (!flag) {
            val mvp = onedriveActivity.viewModel
            val parentId = onedriveActivity.folderStack.peek()?.id
            val callback = b0_2(onedriveActivity)
            // Creates the folder inside the current folder, or in the drive root when there is none
            val request = (GraphClient.create("https://graph.microsoft.com/v1.0/") as GraphService)
                .createFolder(parentId ?: "root", FileNameRequest(folderName))
            val scheduler = io.reactivex.schedulers.Schedulers.io()
            // Only the first `subscribeOn` applies and the last `observeOn` wins, so the request
            // runs on io and results arrive on the main thread.
            val scheduled = request.subscribeOn(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            // `StartHook(mvp, 3)` runs at subscription, and `EndHook(mvp, 1)` runs after success,
            // error or disposal.
            val withSubscribeAction = io.reactivex.internal.operators.single.SingleDoOnSubscribe(scheduled, StartHook(mvp, 3))
            val withFinishAction = io.reactivex.internal.operators.single.SingleDoFinally(withSubscribeAction, EndHook(mvp, 1))
            // Success goes to `FolderResultConsumer` and errors to `CallbackDispatcher` with 5;
            // the returned disposable is not kept.
            withFinishAction.subscribe(io.reactivex.internal.observers.ConsumerSingleObserver(FolderResultConsumer(mvp, callback), CallbackDispatcher(callback, 5)))
        }
    }

    override fun onPaidEvent(value: AdValue) {
        val interstitialAdView = source as InterStitialAdView
        // The revenue is logged together with the ad unit id of the shown interstitial.
        AnalyticsTracker.logPaidEvent(interstitialAdView.context, value, interstitialAdView.adView.adUnitId, 1)
    }

    override fun onSuccess(result: Any?) {
        AppSetIdProvider.onAppSetIdInfo(source as AppSetIdProvider, result as AppSetIdInfo)
    }
}
