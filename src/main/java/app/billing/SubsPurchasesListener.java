/*
 * Checks every returned purchase against each SKU in manager.subscriptionSkus and sets
 * callbackNotified on any match. It sets purchaseHandled whenever the query succeeds, even when
 * nothing is owned, so callers can tell a finished query from one that never answered.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/** Marks the app premium when the store says one of the "subs" products is owned. */
public final class SubsPurchasesListener implements PurchasesResponseListener {
    public final AdConfig manager;

    public SubsPurchasesListener(AdConfig manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        // Any non-zero response code leaves both flags untouched.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        for (Purchase purchase : purchases) {
            for (String sku : manager.subscriptionSkus) {
                if (purchase.getProducts().contains(sku)) {
                    // The flag is only ever set to true here, so a later query that finds nothing
                    // does not clear it.
                    manager.callbackNotified = true;
                }
            }
        }
        manager.purchaseHandled = true;
    }
}
