// Stands in for WhisperLink's string helper as its discovery manager names it (not served).
package text;

public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
