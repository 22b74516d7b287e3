// Stands in for WhisperLink's logger with metrics (not served): log lines go to android.util.Log; metrics
// (timers and counters) are not recorded here.
package j5;

public final class Log2 extends util.Log {
    private Log2() {
    }

    // Starts a new metrics scope for the calling thread; nothing is kept here.
    public static void reset() {
    }

    public static void metric(String scope, String name, Metrics.MetricType type, double value) {
    }

    public static final class Metrics {
        public enum MetricType {
            START_TIMER, STOP_TIMER, REMOVE_TIMER, COUNTER
        }
    }
}
