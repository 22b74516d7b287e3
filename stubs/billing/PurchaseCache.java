// Stands in for the Facebook SDK's (not served; R8-renamed) in-app purchase cache: the purchase and SKU
// details by product id that the purchase logging in androidx.navigation.AppHelpers reads. Empty here.
package billing;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public final class PurchaseCache {
    public static final Map<String, JSONObject> purchaseDetailsMap = new HashMap<>();
    public static final Map<String, JSONObject> skuDetailsMap = new HashMap<>();
}
