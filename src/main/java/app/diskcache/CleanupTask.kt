/*
 * A queued task that, holding the cache's lock, trims the cache and then rebuilds the journal when
 * needsRebuild says so. IOExceptions from these steps are recorded in flags instead of being
 * thrown. runOnce returns -1 on every path.
 */
package app.diskcache

import java.io.IOException

import bytestream.ByteStreams
import bytestream.DiscardingSink
import taskqueue.QueuedTask

class CleanupTask(@JvmField val cache: ViewEventHandler, name: String): QueuedTask(name, true){
    override fun runOnce(): Long {
        synchronized(cache) {
            // A cache that is not yet initialized or is already closed is left untouched.
            if (!cache.initialized || cache.closed) {
                return -1
            }
            try {
                cache.trimToSize()
            } catch (e: IOException) {
                cache.trimFailed = true
            }
            try {
                if (cache.needsRebuild()) {
                    cache.rebuildJournal()
                    // The operation counter is reset only after a rebuild succeeds.
                    cache.opsSinceRebuild = 0
                }
            } catch (e: IOException) {
                cache.rebuildFailed = true
                // After a failed rebuild, the journal writer becomes a buffered discarding sink,
                // so later journal writes are dropped instead of failing.
                cache.journalWriter = ByteStreams.buffer(DiscardingSink())
            }
            return -1
        }
    }
}
