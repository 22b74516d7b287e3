/*
 * toString renders the epoch instant with an ISO-style pattern in the US locale, followed by ": "
 * and a newline appended through Strings.appendParts.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Locale;

import util.Strings;

public final class TimestampFormatter {
    public static SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    public TimestampFormatter() {
        super();
    }

    @Override
    public final String toString() {
        // format accepts a Long as milliseconds, so 0 formats the epoch in the default time zone.
        return Strings.appendParts(new StringBuilder().append(FORMATTER.format(Long.valueOf(0L))).append(": "), null, "\n");
    }
}
