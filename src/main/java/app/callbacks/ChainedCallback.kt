/*
 * Serves several callback interfaces from one class, each reading the constructor values owner and
 * extra under its own casts. The rename result checks the chosen name against the Dropbox folder
 * list. When the name is free, it builds an RxJava Single that works on the io scheduler, delivers
 * on the main thread, flips view-model flags around the call and keeps the subscription in the
 * view model's disposables. The Task continuation records a fetch outcome in shared preferences.
 */
package app.callbacks

import android.app.Activity
import android.text.TextUtils
import androidx.arch.core.util.Function
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.dalvato.castto.tv.R
import app.ui.callbacks.DriveViewModel
import fetch.FetchThrottledException
import util.FileNameUtil
import events.ItemClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import com.dropbox.core.v2.files.Metadata
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import androidx.sqlite.db.SupportSQLiteDatabase
import app.callbacks2.CallbackConsumer
import app.callbacks2.FailureFlagResetTask
import app.callbacks2.SuccessFlagSetter
import java.util.Date

class ChainedCallback(
    private val owner: Any?,
    private val extra: Any?
) : Function<Any?, Any?>, com.applovin.impl.sdk.utils.b_2.a_2, ItemClickListener<String>, OnFailureListener, Continuation<Any?,Any?> {
    override fun apply(p0: Any?): Any? {
        (p0 as SupportSQLiteDatabase).setLocale(null)
        throw NullPointerException()
    }

    override fun onActivityCreated(p0: Activity?) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.b(
            owner as com.applovin.impl.mediation.debugger.b.a.a_2,
            extra as com.applovin.impl.sdk.o_2,
            p0 as MaxDebuggerAdUnitDetailActivity
        )
    }

    /**
     * Needs owner to be a DropboxActivity and extra the Metadata of the entry named in the dialog.
     */
    override fun onResult(p0: String?) {
        val f = owner as DropboxActivity
        val item = extra as Metadata
        val name = p0 as String?
        var available = true
        // Any adapter entry with exactly the same name shows a message and stops the rename. The
        // comparison is case-sensitive, so Docs and docs count as different.
        for (listItem in f.filderAdapter.items) {
            if (listItem != null && listItem.getName() == name) {
                f.showMessage(f.getString(R.string.folder_exsit))
                available = false
                break
            }
        }
        if (available) {
            val extension = FileNameUtil.getExtension(item.getName())
            val viewModel = f.viewModel
            // Keeps the item's extension. If getExtension returns pdf, the typed name draft
            // becomes draft.pdf; an empty extension leaves the name as typed.
            val newName = if (TextUtils.isEmpty(extension)) name.toString() else "$name.$extension"
            val callback = com.applovin.exoplayer2.actions.SignOutCallback(f)
            val disposables = viewModel.disposables
            val callable = com.applovin.exoplayer2.actions.k0_2(item, newName)
            // The work runs on the io scheduler and results arrive on the main thread. The
            // subscribe hook and the finally action wrap the whole call.
            val source = SingleCreate(callable).subscribeOn(Schedulers.io())
            val mainThread = AndroidSchedulers.mainThread()
            val observeOn = SingleObserveOn(source, mainThread)
            val onSubscribe = SuccessFlagSetter(viewModel, 1)
            val subscribeHook = SingleDoOnSubscribe(observeOn, onSubscribe)
            val onFinally = FailureFlagResetTask(viewModel, 1)
            val finallySource = SingleDoFinally(subscribeHook, onFinally)
            val onError = CallbackConsumer(callback, 1)
            // Storing the subscription in the view model's disposables lets it be disposed
            // together with them.
            disposables.add(
                SingleDoOnError(finallySource, onError)
                    .subscribe(com.applovin.exoplayer2.a.s(viewModel, item, callback))
            )
        }
    }

    /**
     * Clears the loading flag with postValue, which may be called off the main thread, and passes
     * false to the listener if there is one.
     */
    override fun onFailure(p0: Exception) {
        val viewModel = owner as DriveViewModel
        val listener = extra as ItemClickListener<Any?>?
        val loading = viewModel.loading
        val result = false
        loading.postValue(result)
        listener?.onResult(result)
    }

    /**
     * Success writes status -1 and extra's time. A FetchThrottledException writes 2 and any other
     * exception writes 1. A failed task with no exception writes nothing.
     */
    override fun then(p0: Task<Any?>): Any {
        val owner = owner as com.google.firebase.remoteconfig.internal.b_2
        val extra = extra as Date
        if (p0.isSuccessful) {
            val h = owner.h
            synchronized(h.b) {
                h.a.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", extra.time).apply()
            }
        } else {
            val e: Exception? = p0.exception
            if (e != null) {
                if (e is FetchThrottledException) {
                    val h = owner.h
                    synchronized(h.b) {
                        h.a.edit()
                            .putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val h = owner.h
                    synchronized(h.b) {
                        h.a.edit()
                            .putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }
        // Returns the task itself, so the next step in the chain receives it unchanged.
        return p0

    }
}
