// Stands in for the (R8-renamed) map view that the Facebook SDK's (not served) purchase logging in
// androidx.navigation.AppHelpers reads the cached purchases through. It views nothing here.
package collections;

import java.util.Collections;
import java.util.Map;

public final class TreeUtils {
    public static Map<?, ?> asMap(Map<?, ?> map) {
        return Collections.emptyMap();
    }
}
