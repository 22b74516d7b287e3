/*
 * Only setQueue changes the two values; it copies the list, so later changes to the caller's list
 * leave the queue as it was.
 */
package queue

/**
 * The audio list a playback was started from and the index of the track it started at (-1 when
 * the track was not in the list).
 */
object PlayQueue {

    var index = -1
        private set
    var items: List<Any> = emptyList()
        private set

    @JvmStatic
    fun setQueue(index: Int, items: List<Any>) {
        this.index = index
        this.items = ArrayList(items)
    }
}
