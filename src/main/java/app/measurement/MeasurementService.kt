/*
 * Turns the callback-based MeasurementManager API into suspend functions. MeasurementServiceImpl
 * fetches the manager from the Context once, and each call passes it an OutcomeReceiver tied to a
 * cancellable continuation. The continuation resumes with the result or throws the reported error.
 * With Runnable::run as the executor, the callback runs on whatever thread the manager uses to
 * deliver it. Callers must hold ACCESS_ADSERVICES_ATTRIBUTION for the annotated methods.
 */
package app.measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.annotation.RequiresPermission
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.core.os.asOutcomeReceiver

/** Suspending access to the ad services measurement API. */
abstract class MeasurementService {
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    abstract suspend fun getStatus(): Int

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    abstract suspend fun registerAttributionSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    )

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    abstract suspend fun registerAttributionTrigger(trigger: Uri)

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    abstract suspend fun registerWebSource(request: WebSourceMarker)

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    abstract suspend fun registerWebTrigger(request: WebTriggerMarker)

    abstract suspend fun deleteRecords(request: Api33Guard)

    class MeasurementServiceImpl(context: Context) : MeasurementService() {
        // Fetched once at construction and shared by every call on this instance.
        val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        // Suspends until the manager reports the API status, then returns that Int to the caller.
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        override suspend fun getStatus(): Int =
            suspendCancellableCoroutine { cont ->
                manager.getMeasurementApiStatus(Runnable::run, cont.asOutcomeReceiver())
            }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        override suspend fun registerAttributionSource(
            attributionSource: Uri,
            inputEvent: InputEvent?,
        ) {
            // The result type is Any because the value is discarded; only completion or the thrown
            // error reaches the caller.
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerSource(
                    attributionSource,
                    inputEvent,
                    Runnable::run,
                    cont.asOutcomeReceiver(),
                )
            }
        }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        override suspend fun registerAttributionTrigger(trigger: Uri) {
            // Like registerAttributionSource, this returns only when the manager reports success,
            // or it throws that error.
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerTrigger(
                    trigger,
                    Runnable::run,
                    cont.asOutcomeReceiver(),
                )
            }
        }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        override suspend fun registerWebSource(request: WebSourceMarker) {
            suspendCancellableCoroutine<Unit> {
                throwUnsupportedWebSource()
            }
        }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        override suspend fun registerWebTrigger(request: WebTriggerMarker) {
            suspendCancellableCoroutine<Unit> {
                throwUnsupportedWebTrigger()
            }
        }

        override suspend fun deleteRecords(request: Api33Guard) {
            suspendCancellableCoroutine<Unit> {
                buildDeletionRequest()
            }
        }

        fun buildDeletionRequest(): Nothing {
            DeletionRequest.Builder()
            throw NullPointerException()
        }

        fun throwUnsupportedWebSource(): Nothing {
            throw NullPointerException()
        }

        fun throwUnsupportedWebTrigger(): Nothing {
            throw NullPointerException()
        }
    }
}
