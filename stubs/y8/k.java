// Stands in for the Facebook SDK's (not served; obfuscated) instrument switch: the flag it keeps and its
// start, which starts nothing here.
package y8;

import java.util.concurrent.atomic.AtomicBoolean;

public final class k {
    public static final AtomicBoolean a = new AtomicBoolean(false);

    private k() {}

    public static void a() {}
}
