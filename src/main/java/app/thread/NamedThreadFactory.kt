/*
 * Creates threads named with a fixed prefix, a hyphen and a running number.
 */
package app.thread

import java.util.Locale
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory : ThreadFactory {
    /**
     * The counter starts at 0 and incrementAndGet runs before each name is built, so the first
     * thread ends in 1, and numbers stay unique when threads are created concurrently.
     */
    val threadCounter = AtomicInteger()

    override fun newThread(r: Runnable): Thread {
        return Thread(r, String.format(Locale.ENGLISH, "%s-%d", *arrayOf<Any>("IronSourceThread", threadCounter.incrementAndGet())))
    }
}
