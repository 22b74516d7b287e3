/*
 * Measures elapsed time, heap growth and device memory growth against baselines that
 * LifecycleMonitor.init sets. Each result is stored as a decimal string in the values map under a
 * key the caller chooses.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;

public final class PerfSnapshot {
    public HashMap values = new HashMap();
    public static long startNanos;
    public static PerfSnapshot instance;

    public long startTime;
    public PerfSnapshotListener listener;
    public long heapBaseline;
    public long memoryBaseline;

    static {
        // Taken when the class is first loaded. It becomes the start time when no startup cursor
        // is given.
        startNanos = System.nanoTime();
    }

    public static void snapshot(
            PerfSnapshot instance,
            Context context,
            String elapsedKey,
            String heapKey,
            String memoryKey
    ) {
        // Converts nanoseconds to milliseconds, with truncation. For example, 2,500,000 ns elapsed
        // gives 2.5, which becomes 2 ms.
        long elapsedMillis = (long)((double)(System.nanoTime() - instance.startTime) / 1000000.0);
        long totalMemory = Runtime.getRuntime().totalMemory();
        long heapUsed = totalMemory - Runtime.getRuntime().freeMemory() - instance.heapBaseline;
        // Clamped at zero, so heap use below the baseline is recorded as 0 rather than as a
        // negative number.
        if (heapUsed < 0L) {
            heapUsed = 0L;
        }
        ActivityManager.MemoryInfo memoryInfo = MemoryInfos.readMemoryInfo(context);
        long memoryUsed = memoryInfo.totalMem - memoryInfo.availMem - instance.memoryBaseline;
        // Same clamp for device memory. For example, used memory 300 below the baseline is stored
        // as "0".
        if (memoryUsed < 0L) {
            memoryUsed = 0L;
        }
        instance.values.put(elapsedKey, Long.toString(elapsedMillis));
        instance.values.put(heapKey, Long.toString(heapUsed));
        instance.values.put(memoryKey, Long.toString(memoryUsed));
    }
}
