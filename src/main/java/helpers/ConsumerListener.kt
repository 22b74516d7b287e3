/*
 * Adapts a Kotlin lambda to the Play services OnSuccessListener, passing each result to it
 * unchanged.
 */
package helpers

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to a Kotlin function. */
class ConsumerListener<T>(val consumer: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) = consumer(result)
}
