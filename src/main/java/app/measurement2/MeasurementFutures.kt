/*
 * Exposes the measurement service's attribution calls as Guava ListenableFutures. The abstract
 * class declares only registerSource. MeasurementFuturesImpl implements it and adds deletion,
 * status, trigger and web registration calls, each passing its argument unchanged to one
 * MeasurementService method. Every call creates its own CoroutineScope, so a failure in one call
 * cannot cancel another. Cancelling a returned future cancels the underlying Deferred.
 */
package app.measurement2

import android.net.Uri
import android.view.InputEvent
import androidx.annotation.RequiresPermission
import app.measurement.Api33Guard
import app.measurement.MeasurementService
import app.measurement.WebSourceMarker
import app.measurement.WebTriggerMarker
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

/**
 * Future-based facade over the measurement service.
 */
abstract class MeasurementFutures {
    /** Registers an attribution source, optionally tied to the [InputEvent] that caused it. */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    abstract fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ): ListenableFuture<Unit>

    /**
     * Every method runs its service call on Dispatchers.Default, so the caller's thread is not
     * blocked. The resulting Deferred is turned into the returned future.
     */
    class MeasurementFuturesImpl(mMeasurementManager: MeasurementService.MeasurementServiceImpl) :
        MeasurementFutures() {
        // Typed as MeasurementService even though the constructor takes MeasurementServiceImpl;
        // every call below goes through this field.
        @JvmField
        val measurementManager: MeasurementService = mMeasurementManager

        // RequiresPermission only marks the permission for lint checks; nothing here checks it at
        // run time.
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        override fun registerSource(
            attributionSource: Uri,
            inputEvent: InputEvent?
        ): ListenableFuture<Unit> {
            // If the service throws, the Deferred completes exceptionally and the returned future
            // fails with that exception, instead of the caller's thread throwing.
            return CoroutineScope(Dispatchers.Default).async {
                measurementManager.registerAttributionSource(
                    attributionSource,
                    inputEvent
                )
            }.asListenableFuture()
        }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        fun deleteRegistrations(deletionRequest: Api33Guard): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                measurementManager.deleteRecords(
                    deletionRequest
                )
            }.asListenableFuture()
        }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        fun getMeasurementApiStatus(): ListenableFuture<Int> {
            return CoroutineScope(Dispatchers.Default).async {
                // The future's Int is whatever getStatus returns; this class gives it no meaning
                // of its own.
                measurementManager.getStatus()
            }.asListenableFuture()
        }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        fun registerTrigger(trigger: Uri): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                // The trigger Uri is forwarded as given, with no check made here.
                measurementManager.registerAttributionTrigger(trigger)
            }.asListenableFuture()

        }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        fun registerWebSource(request: WebSourceMarker): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                measurementManager.registerWebSource(request)
            }.asListenableFuture()
        }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        fun registerWebTrigger(request: WebTriggerMarker): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                measurementManager.registerWebTrigger(request)
            }.asListenableFuture()
        }
    }
}
