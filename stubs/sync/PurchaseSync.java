// Stands in for the Facebook SDK's (not served; R8-renamed) purchase event sender, which the purchase
// logging in androidx.navigation.AppHelpers hands each recent purchase. It sends nothing here.
package sync;

public final class PurchaseSync {
    public static void sync(String purchase, String skuDetails, boolean isSubscription) {
    }
}
