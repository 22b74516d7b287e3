// Stands in for the Facebook SDK's on-device model (R8 name b9.b_2, not served): built from the
// tensors by name; m maps a weight file's names to the model's.
package b9;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public static final Map<String, String> m = new HashMap<>();

    public b_2(Map<String, a_2> weights) {
    }
}
