// Stands in for WhisperLink's logger as its discovery manager names it (not served): the same logger
// as util.Log, to android.util.Log.
package util;

public final class Log2 extends Log {
    private Log2() {
    }
}
