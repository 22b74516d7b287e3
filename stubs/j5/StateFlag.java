// Stands in for WhisperLink's worker pool as its router names it (not served): named work and a count of the
// threads at work.
package j5;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StateFlag {
    public final AtomicInteger threadCount = new AtomicInteger();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public void post(Runnable work, String name) {
        pool.execute(() -> {
            threadCount.incrementAndGet();
            String old = Thread.currentThread().getName();
            Thread.currentThread().setName(name);
            try {
                work.run();
            } finally {
                Thread.currentThread().setName(old);
                threadCount.decrementAndGet();
            }
        });
    }
}
