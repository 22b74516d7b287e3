// Stand-in for Google Play Billing (not served here): a purchase, made only by a test's own call
// (BillingClient.recordPurchase).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String productId;
    private boolean acknowledged;

    Purchase(String productId) { this.productId = productId; }

    public List<String> getProducts() { return Collections.singletonList(productId); }
    public String getOrderId() { return "test-order-" + productId; }
    /**
     * Two purchases of one product share this token here; the library gives each purchase its own.
     */
    public String getPurchaseToken() { return "test-token-" + productId; }
    public int getPurchaseState() { return PurchaseState.PURCHASED; }
    public boolean isAcknowledged() { return acknowledged; }

    void acknowledge() { acknowledged = true; }
}
