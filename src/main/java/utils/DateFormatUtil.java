/*
 * Stateless helpers for the cloud rows: both format overloads end in the same pattern, and
 * getFileType maps a MIME type to an icon kind.
 */
package utils;

import com.google.api.client.util.DateTime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The cloud file lists' texts: a modified date as "dd/MM/yyyy" (nothing when unknown), and the
 * kind of file a Drive MIME type names, which picks the row's icon.
 */
public final class DateFormatUtil {

    public static String format(Date date) {
        // A formatter is built per call, so no SimpleDateFormat instance is shared between
        // threads; it prints in the device's time zone.
        return date == null ? "" : new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date);
    }

    public static String format(DateTime time) {
        // DateTime's value is milliseconds since the epoch, so both overloads print the same day
        // for the same instant.
        return time == null ? "" : format(new Date(time.getValue()));
    }

    // "" for a type with no icon of its own (images, videos and the rest)
    public static String getFileType(String mimeType) {
        if (mimeType == null) return "";
        if (mimeType.equals("application/vnd.google-apps.folder")) return "folder";
        if (mimeType.equals("application/pdf")) return "pdf";
        if (mimeType.equals("text/html")) return "html";
        if (mimeType.equals("text/plain")) return "text";
        // Checks run in order and the first hit wins, comparing case-sensitively:
        // "application/vnd.google-apps.spreadsheet" gives "excel".
        if (mimeType.contains("spreadsheet") || mimeType.contains("excel")) return "excel";
        if (mimeType.contains("word") || mimeType.equals("application/vnd.google-apps.document")) return "word";
        if (mimeType.contains("presentation") || mimeType.contains("powerpoint")) return "powerpoint";
        return "";
    }
}
