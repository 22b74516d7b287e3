/*
 * Exactly one of these results comes back per attempt.
 */
package app.billing;

/** What the premium screen hears from a purchase attempt. */
public interface PurchaseCallback {
    void onPurchaseSuccess();

    void onPurchaseCancelled();

    void onPurchaseFailed();
}
