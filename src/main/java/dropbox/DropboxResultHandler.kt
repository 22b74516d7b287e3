/*
 * Serves as the two-argument callback of an RxJava Single, which passes either a result with a
 * null error or a null result with the error.
 */
package dropbox

import events.ItemClickListener
import io.reactivex.functions.BiConsumer

/**
 * Hands the item a Dropbox request made to [callback]. A failed request hands nothing on: the
 * screen's list stays as it was.
 */
class DropboxResultHandler(private val callback: ItemClickListener<Any?>, private val kind: Int) :
    BiConsumer<Any?, Throwable?> {

    override fun accept(result: Any?, error: Throwable?) {
        if (error == null) {
            callback.onResult(result)
        }
    }
}
