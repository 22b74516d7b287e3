// Stands in for core-ktx 1.9's androidx.core.os.asOutcomeReceiver (the build's core is 1.6.0, the newest Debian's aapt links).
@file:JvmName("OutcomeReceiverKt")

package androidx.core.os

import android.os.OutcomeReceiver
import androidx.annotation.RequiresApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes the continuation with the receiver's result, or with its error. */
@RequiresApi(31)
fun <R, E : Throwable> Continuation<R>.asOutcomeReceiver(): OutcomeReceiver<R, E> =
    object : OutcomeReceiver<R, E> {
        // Each call resumes; core-ktx's receiver ignores calls after the first.
        override fun onResult(result: R) = resume(result)
        override fun onError(error: E) = resumeWithException(error)
    }
