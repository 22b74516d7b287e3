// Stands in for the Facebook SDK's (not served; R8-renamed) store of logged purchase tokens, which the
// purchase logging in androidx.navigation.AppHelpers loads and writes back. It loads nothing here and
// keeps no preferences.
package billing;

import android.content.SharedPreferences;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PurchaseStore {
    public static final Map<String, Long> consumedTokens = new HashMap<>();
    public static final Set<String> purchaseTokens = new HashSet<>();
    public static SharedPreferences sharedPreferences;

    public static void load() {
    }
}
