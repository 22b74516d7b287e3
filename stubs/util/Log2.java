// Stands in for WhisperLink's logger as its discovery manager names it (not served), to android.util.Log.
package util;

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
}
