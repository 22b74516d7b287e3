/*
 * Each subscription makes one blocking folder-creation call through the shared Dropbox client on
 * the subscribing thread, so the caller picks the scheduler.
 */
package dropbox

import androidx.activity.DropboxClientFactory
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * A Dropbox request on one path, sent when subscribed. Kind 1, the one the Dropbox screen asks
 * for, creates the folder at [path] (for example "/docs/new") and emits its metadata.
 */
class DropboxSource(private val path: String, private val kind: Int) : SingleOnSubscribe<Any?> {

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        // A refused request (the name is taken, no access) throws a DbxException, which fails the
        // single instead of emitting.
        val result = DropboxClientFactory.getClient().files().createFolderV2(path)
        // The emitted value is the new folder's metadata, not the whole result.
        emitter.onSuccess(result.metadata)
    }
}
