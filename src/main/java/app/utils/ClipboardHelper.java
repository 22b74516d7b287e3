/*
 * A static helper over the system ClipboardManager; the private constructor keeps it from being
 * instantiated.
 */
package app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Puts a text, such as a file's share link, on the clipboard. */
public final class ClipboardHelper {
    private ClipboardHelper() {
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "link" only labels the clip; the text replaces whatever primary clip was there before.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text));
    }
}
