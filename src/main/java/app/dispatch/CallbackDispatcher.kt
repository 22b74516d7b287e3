/*
 * Routes several callback interfaces to one target object, choosing the behavior by the kind code
 * given at construction and casting target to the type that path needs, so a kind and target that
 * do not match fail with ClassCastException at call time. Consumer results update Drive or
 * OneDrive view-model state or report an error message. The event-store hooks open the database
 * and record dropped events from a cursor, and the remaining listeners forward clicks, popup
 * menus, error reports and impressions.
 */
package app.dispatch

import android.database.Cursor
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import ads.ImpressionHandler
import app.callbacks.TaskDispatcher
import com.cloud.filecloudmanager.cloud.dropbox.DropboxActivity
import app.ui.callbacks.DriveViewModel
import metrics.DroppedEventInfo
import io.reactivex.functions.Consumer
import impression.ImpressionTracker
import com.dropbox.core.v2.files.Metadata
import listeners.ItemActionListener
import events.ItemClickListener
import retrofit2.Response
import app.onedrive.handlers.OneDriveViewModel
import app.onedrive.operations.ItemListResponse
import app.onedrive.operations.FileOperation
import persistence.DatabaseHelper
import persistence.EventStore
import reports.ErrorReport
import storage.ReportStorage

// Functional interface replacements for Lambdas and Anonymous Functions
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : 
    ItemActionListener<Any?>, Consumer<Any?>, ItemClickListener<Any?>, com.facebook.internal.FeatureManager.Callback, EventStore.Producer, EventStore.Function, ImpressionTracker.Listener {

    override fun accept(value: Any?) {
        when (kind) {
            2 -> (target as DriveViewModel).files.value = value as List<com.google.api.services.drive.model.File>
            4 -> {
                val viewModel = target as OneDriveViewModel
                val response = value as Response<*>
                // Only an HTTP 200 with a non-null body replaces driveData; any other code or an
                // empty body leaves the previous data in place.
                if (response.code() == 200) {
                    val body = response.body()
                    if (body != null) {
                        viewModel.driveData = body as ItemListResponse
                    }
                }
            }
            else -> (target as FileOperation.Listener).onError((value as Throwable).message)
        }
    }

    // EventStore.Producer
    override fun produce(): Any? = (target as DatabaseHelper).writableDatabase

    // EventStore.Function
    override fun apply(value: Any?): Any? {
        val db = target as EventStore
        val cursor = value as Cursor
        // Reads from the cursor's current position to its end, so rows before that position are
        // skipped; each row becomes one dropped event, with column 0 widened to a long id and
        // column 1 used as the property name.
        while (cursor.moveToNext()) {
            val msisdn = cursor.getInt(0)
            val propertyName = cursor.getString(1)
            db.recordDroppedEvent(msisdn.toLong(), DroppedEventInfo.Reason.MAX_RETRIES_REACHED, propertyName)
        }
        return null
    }

    // ItemClickListener
    override fun onResult(value: Any?) {
        (target as ItemClickListener<Boolean?>?)?.onResult(value as Boolean?)
    }

    // ItemActionListener
    override fun onAction(view: AppCompatImageView, item: Any?) {
        val bca = target as DropboxActivity
        bca.showPopupMenu(view, true, TaskDispatcher(3, bca, item as Metadata))
    }

    override fun e(isDebug: Boolean) {
        val message = target as String?
        if (isDebug) {
            // Nothing is written unless isDebug is true; a report lacking a message or a timestamp
            // is dropped, and any exception from building or writing the report is swallowed.
            try {
                val report = ErrorReport(message)
                if (report.message != null && report.timestamp != null) ReportStorage.write(report.fileName, report.toString())
            } catch (e: Exception) {}
        }
    }

    // ImpressionTracker.Listener
    override fun onImpression(view: View?) {
        // Kind 9 hands the target to ImpressionHandler; every other kind takes the second path.
        if (kind == 9) {
            ImpressionHandler.handle(target as com.vungle.ads.a_2, view)
        } else {
            com.vungle.ads.b_2.e(target as com.vungle.ads.b_2, view)
        }
    }
}
