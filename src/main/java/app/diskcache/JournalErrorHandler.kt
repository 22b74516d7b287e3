/*
 * Callback that takes an IOException and marks the cache as having journal errors, without
 * inspecting the exception.
 */
package app.diskcache

import java.io.IOException

import commons.ByteUtils
import functional.KotlinLambda

class JournalErrorHandler(@JvmField val cache: ViewEventHandler): KotlinLambda(1), (IOException) -> Unit{

    override fun invoke(it: IOException) {
        // Reads ByteUtils.defaultBytes, initializing ByteUtils if needed.
        val bytes = ByteUtils.defaultBytes
        cache.hasJournalErrors = true
    }
}
