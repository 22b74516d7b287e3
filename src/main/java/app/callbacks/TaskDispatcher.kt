/*
 * Holds a kind, a target and a payload and serves several callback interfaces. As a database
 * function, it either runs SQL with bind arguments or loads a batch of stored events. In that case
 * it fills any space left with events of other priorities and then attaches their metadata rows.
 * As an item-click listener, it handles the Dropbox file menu: copy and cut mark the item in the
 * view model, delete and rename open dialogs, and share link runs a Single with loading hooks and
 * an error toast.
 */
package app.callbacks

import ui.CallbackAdapter
import android.database.sqlite.SQLiteDatabase
import androidx.arch.core.util.Function
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import com.dalvato.castto.tv.R
import eventstore.EventDatabase
import eventstore.StoredEventImpl
import util.FileNameUtil
import io.reactivex.internal.functions.Functions
import events.ItemClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import com.dropbox.core.v2.files.Metadata
import io.reactivex.internal.observers.ConsumerSingleObserver
import priority.EventPriority
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer
import android.widget.Toast
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import androidx.sqlite.db.SupportSQLiteDatabase
import transport.EventContext
import app.callbacks2.LinkCopyAction
import app.callbacks2.LoadingStartConsumer

class TaskDispatcher(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : Function<Any?, Any?>,
    com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    ItemClickListener<Any>,
    EventDatabase.Function {
    /**
     * Kind 0 needs target to be SQL text and payload its bind arguments, and it returns null.
     * Every other kind treats target as the event store and payload as the event context, and
     * returns the loaded events.
     */
    override fun apply(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val sql = target as String
                @Suppress("UNCHECKED_CAST")
                val bindArgs = payload as Array<Any?>
                (p0 as SupportSQLiteDatabase).execSQL(sql, bindArgs)
                return null
            }
            else -> {
                val store = target as EventDatabase
                val context = payload as EventContext
                val db = p0 as SQLiteDatabase
                // The context's own priority is loaded first with the full batch size, so those
                // events lead the batch.
                val events = store.loadEvents(db, context, store.config.maxBatchSize())

                // If we did not get enough events for the requested priority,
                // fill the batch up with events of the other priorities.
                for (k in EventPriority.values()) {
                    if (k != context.priority()) {
                        // Example: with a maximum of 100 and 70 events loaded, the next priority
                        // may add up to 30. Once the batch is full, the loop stops.
                        val remaining = store.config.maxBatchSize() - events.size
                        if (remaining > 0) {
                            events.addAll(store.loadEvents(db, context.withPriority(k), remaining))
                        } else {
                            break
                        }
                    }
                }

                // Now get the metadata
                val metadataById = HashMap<Long, Set<EventDatabase.Metadata>>()
                // Builds a clause such as event_id IN (3,7,9), with the numeric ids written
                // straight into the SQL text and commas only between ids.
                val eventIdsSb = StringBuilder()
                eventIdsSb.append("event_id IN (")
                for (i in events.indices) {
                    eventIdsSb.append(events[i].id())
                    if (i < events.size - 1) {
                        eventIdsSb.append(',')
                    }
                }

                eventIdsSb.append(')')
                val metadataCursor = db.query(
                    "event_metadata", arrayOf("event_id", "name", "value"),
                    eventIdsSb.toString(), null, null, null, null
                )
                EventDatabase.tryWithCursor(metadataCursor, com.applovin.exoplayer2.a.g0_2(metadataById, 5))

                // Now attach the metadata back to their associated events
                val it = events.listIterator()
                while (it.hasNext()) {
                    val event = it.next()
                    if (!metadataById.containsKey(event.id())) {
                        continue
                    }
                    val eventBuilder = event.event().toBuilder()
                    for (metadata in metadataById[event.id()]!!) {
                        eventBuilder.addMetadata(metadata.key, metadata.value)
                    }
                    // The rebuilt event keeps the original id and context, so only its metadata
                    // differs.
                    it.set(StoredEventImpl(event.id(), event.eventContext(), eventBuilder.build()))
                }
                return events
            }
        }
    }

    override fun invoke(p0: Any?) {
        when (kind) {
            1 -> com.applovin.exoplayer2.a.a_2.o(
                target as com.applovin.exoplayer2.a.b_2.a_2,
                payload as Exception,
                p0 as com.applovin.exoplayer2.a.b_2
            )
            else -> com.applovin.exoplayer2.a.a_2.h0(
                target as com.applovin.exoplayer2.a.b_2.a_2,
                payload as com.applovin.exoplayer2.h.m_2,
                p0 as com.applovin.exoplayer2.a.b_2
            )
        }
    }

    /**
     * Handles a menu choice for a Dropbox item. A null option, or an id that matches no branch,
     * does nothing.
     */
    override fun onResult(p0: Any) {
        val t = target as DropboxActivity
        val item = payload as Metadata
        val option = p0 as Int?
        when {
            // Copy and cut differ only in actionType, 1 for copy and 2 for cut. The adapter is
            // refreshed so the selected item is redrawn.
            option != null && option == R.id.menu_copy -> {
                t.viewModel.selectedFile.postValue(item)
                t.viewModel.actionType = 1
                t.filderAdapter.selectedItem = item
                t.filderAdapter.notifyDataSetChanged()
            }
            option != null && option == R.id.menu_cut -> {
                t.viewModel.selectedFile.postValue(item)
                t.viewModel.actionType = 2
                t.filderAdapter.selectedItem = item
                t.filderAdapter.notifyDataSetChanged()
            }
            option != null && option == R.id.menu_delete -> {
                val message = t.getString(R.string.request_delete_file)
                // Deletion waits for the user to confirm. The callback carries both the activity
                // and the item.
                t.showConfirmDialog(message, DropboxActivity.DeleteFileCallback(t, item))
            }
            option != null && option == R.id.menu_rename -> {
                // The dialog is prefilled with the base name only, and ChainedCallback adds the
                // extension back when it applies the new name.
                val name = FileNameUtil.getBaseName(item.getName())
                t.showRenameDialog(name, ChainedCallback(t, item))
            }
            option != null && option == R.id.menu_share_link -> {
                val viewModel = t.viewModel
                val path = item.getPathLower()
                val disposables = viewModel.disposables
                val callable = CallbackAdapter(path, 1)
                // The path-based callable runs on the io scheduler and its result arrives on the
                // main thread. The loading consumer runs on subscribe and the finally action runs
                // when the Single ends either way.
                val source = SingleCreate(callable).subscribeOn(Schedulers.io())
                val mainThread = AndroidSchedulers.mainThread()
                val observeOn = SingleObserveOn(source, mainThread)
                val onSubscribe = LoadingStartConsumer(viewModel)
                val subscribeHook = SingleDoOnSubscribe(observeOn, onSubscribe)
                val onFinally = CallbackAdapter(viewModel, 2)
                val finallySource = SingleDoFinally(subscribeHook, onFinally)
                val onSuccess = LinkCopyAction(viewModel)
                // Errors show a short toast with the localized message, or the exception's text
                // when that message is null.
                val onErrorMissing = Consumer<Throwable> { e ->
                    Toast.makeText(t, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
                }
                val observer = ConsumerSingleObserver(onSuccess, onErrorMissing)
                finallySource.subscribe(observer)
                // The observer itself is the disposable stored in the view model, so disposing
                // that container cancels the request.
                disposables.add(observer)
            }
        }
    }
}
