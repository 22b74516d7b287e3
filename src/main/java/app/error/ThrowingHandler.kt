/*
 * An ErrorHandler that never returns; it rethrows each ErrorException it receives.
 */
package app.error

import errors.ErrorException
import errors.ErrorHandler

class ThrowingHandler<T> : ErrorHandler<T> {
    override fun handle(e: ErrorException): T {
        throw e
    }
}
