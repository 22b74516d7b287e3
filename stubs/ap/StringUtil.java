// Stands in for WhisperLink's string helper as its router names it (not served).
package ap;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
