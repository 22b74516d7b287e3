// Stands in for the WhisperLink helper that tells the in-memory channel by name (not served).
package format;

public final class SizeFormatter {
    private SizeFormatter() {
    }

    public static boolean isMemory(String channel) {
        return "memory".equals(channel);
    }
}
