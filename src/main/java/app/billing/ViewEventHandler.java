/*
 * Only logs the response code at debug level. No state changes, and a failed acknowledgement is
 * not retried here.
 */
package app.billing;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/** Logs the store's answer to a purchase acknowledgement. */
public final class ViewEventHandler implements AcknowledgePurchaseResponseListener {
    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        Log.d("PurchaseEG", "onAcknowledgePurchaseResponse: " + billingResult.getResponseCode());
    }
}
