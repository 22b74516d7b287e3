// Stand-in for Google Play Billing (not served here): the store lists no products, owns nothing
// and makes no purchase (launchBillingFlow answers BILLING_UNAVAILABLE). Only a test's own call to
// recordPurchase makes a purchase, delivered as the store would deliver it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static final List<Purchase> recorded = new ArrayList<>();
    private static BillingClient lastClient;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) { return new Builder(); }

    /** Test only: the store records a purchase of productId and tells the app, as after a buy. */
    public static synchronized void recordPurchase(String productId) {
        Purchase purchase = new Purchase(productId);
        recorded.add(purchase);
        if (lastClient != null && lastClient.listener != null) {
            lastClient.listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase));
        }
    }

    /** Test only: forgets every recorded purchase. */
    public static synchronized void clearPurchases() {
        recorded.clear();
    }

    private static BillingResult ok() { return new BillingResult(BillingResponseCode.OK, ""); }

    public boolean isReady() { return ready; }

    /**
     * Answers OK at once, on the calling thread, and never reports a disconnection; the library
     * binds to the Play service and answers later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(ok());
    }

    public void endConnection() { ready = false; }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        l.onProductDetailsResponse(ok(), new ArrayList<>());
    }

    /**
     * The product type in params is ignored, so every recorded purchase comes back; the library
     * returns only purchases of that type.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> owned;
        synchronized (BillingClient.class) {
            owned = new ArrayList<>(recorded);
        }
        l.onQueryPurchasesResponse(ok(), owned);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available here.");
    }

    /**
     * Answers OK even when no recorded purchase has the token, where the library reports an error.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        synchronized (BillingClient.class) {
            for (Purchase p : recorded) {
                if (p.getPurchaseToken().equals(params.getPurchaseToken())) {
                    p.acknowledge();
                }
            }
        }
        l.onAcknowledgePurchaseResponse(ok());
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() {
            BillingClient client = new BillingClient(listener);
            synchronized (BillingClient.class) {
                lastClient = client;
            }
            return client;
        }
    }
}
