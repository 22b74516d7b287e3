// Stands in for WhisperLink's logger with metrics (not served): log lines go to android.util.Log; metrics
// (timers and counters) are not recorded here.
package j5;

public final class Log2 {
    private Log2() {
    }

    public static void error(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }

    public static void warn(String tag, String message, Throwable error) {
        android.util.Log.w(tag, message, error);
    }

    public static void info(String tag, String message, Throwable error) {
        android.util.Log.i(tag, message, error);
    }

    public static void debug(String tag, String message, Throwable error) {
        android.util.Log.d(tag, message, error);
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
