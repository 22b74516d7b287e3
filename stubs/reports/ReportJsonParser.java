// Stands in for Firebase Crashlytics' report JSON transform (not served; invented name): an element
// parser reads one entry; parseEntry skips it and reads nothing.
package reports;

import android.util.JsonReader;
import java.io.IOException;

public final class ReportJsonParser {
    private ReportJsonParser() {}

    public static Object parseEntry(JsonReader reader) throws IOException {
        reader.skipValue();
        return null;
    }

    public interface ElementParser {
        Object parse(JsonReader reader) throws IOException;
    }
}
