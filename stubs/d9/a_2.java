// Stands in for the Facebook SDK's restrictive data filter manager (R8 name d9.a_2, not served): the
// switch, the filter lists and the filter type the merged app.callbacks.MixedCallback fills. Nothing
// reads them here.
package d9;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class a_2 {
    public static boolean b;
    public static final List<a_3> d = new ArrayList<>();
    public static final Set<String> e = new HashSet<>();

    private a_2() {}

    // One event's restricted parameters.
    public static final class a_3 {
        public String a;
        public Map<String, String> b;

        public a_3(String eventName, Map<String, String> params) {
            this.a = eventName;
            this.b = params;
        }
    }
}
