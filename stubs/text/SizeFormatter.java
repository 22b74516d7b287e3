// Stands in for WhisperLink's string helper as the device manager names it (not served).
package text;

public final class SizeFormatter {
    private SizeFormatter() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
