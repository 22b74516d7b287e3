// Stands in for WhisperLink's logger (not served): tag, message and an optional error, to android.util.Log.
package util;

public class Log {
    protected Log() {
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
