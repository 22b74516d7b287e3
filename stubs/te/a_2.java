// Stands in for Firebase Crashlytics' report JSON transform (R8 name te.a_2, not served): its JSON
// reader interface and the transform it holds.
package te;

import android.util.JsonReader;

import java.io.IOException;

public final class a_2 {
    public static final ff.d_2 a = new ff.d_2();

    public interface a_3<T> {
        T c(JsonReader reader) throws IOException;
    }
}
