// Stands in for Firebase Crashlytics' report transform (R8 name se.b0_2, not served): only the charset
// it reads text in.
package se;

import java.nio.charset.Charset;

public final class b0_2 {
    public static final Charset a = Charset.forName("UTF-8");
}
