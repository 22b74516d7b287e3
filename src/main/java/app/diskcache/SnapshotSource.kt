/*
 * Wraps the byte source of one cache entry. Closing it closes the upstream source, then, only on
 * the first close, decrements the entry's reader count under the cache lock. If that was the last
 * reader and removal is pending, the entry is removed.
 */
package app.diskcache

import java.io.IOException

import bytestream.ByteSource
import bytestream.ForwardingByteSource

class SnapshotSource(
    @JvmField val upstream: ByteSource,
    @JvmField val cache: ViewEventHandler,
    @JvmField val entry: ViewEventHandler.Entry,
) : ForwardingByteSource(upstream) {
    @JvmField
    var closed: Boolean = false

    @Throws(IOException::class)
    override fun close() {
        // Runs on every call, before the closed check, so only the count update is guarded against
        // repeat closes.
        super.close()
        if (closed) {
            return
        }
        closed = true
        synchronized(cache) {
            entry.readerCount--
            if (entry.readerCount == 0 && entry.removePending) {
                cache.removeEntry(entry)
            }
        }
    }
}
