// Stands in for the Facebook SDK's codeless switches (not served; R8-renamed): d the device session
// id, f whether app indexing is on.
package v8;

import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 {
    private b_2() {}

    public static String d;
    public static final AtomicBoolean f = new AtomicBoolean(false);
}
