/*
 * Wraps the Play Billing client in one shared instance that connects once, loads product details
 * for the given one-time and subscription product ids into two maps, launches purchases and
 * reports outcomes to a PurchaseCallback. initBilling must run first: it builds the client and
 * starts the connection, and BillingSetupListener then sends the asynchronous detail queries whose
 * results fill inAppDetailsMap and subsDetailsMap. launchPurchaseFlow reads those maps and records
 * pendingSku and purchaseType. PurchaseUpdateListener later uses those two fields to match the
 * store's purchase update to the launched product. setupDone is shared with PurchaseTimeoutTask,
 * so whichever of setup and timeout finishes first decides what runs.
 */
package app.billing;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;

public final class AdConfig {
    public BillingClient billingClient;
    public List<String> subscriptionSkus;
    /**
     * Boxed flag shared with PurchaseTimeoutTask; whichever of the setup callback and the timeout
     * task sets it first stops the other from acting on its first run.
     */
    public Boolean setupDone = false;
    /**
     * Overwritten by whichever detail response arrives last. launchPurchaseFlow only tests it for
     * null, so it tells whether any detail query has answered yet.
     */
    public List<ProductDetails> productDetailsList;
    public final HashMap<String, ProductDetails> inAppDetailsMap = new HashMap<>();
    public final HashMap<String, ProductDetails> subsDetailsMap = new HashMap<>();
    /**
     * Product id of the latest launchPurchaseFlow; onPurchasesUpdated looks details up by this id,
     * not by the products inside the Purchase.
     */
    public String pendingSku = "";
    /**
     * 1 for a one-time product, 2 for a subscription; before any launch it is 0, which
     * onPurchasesUpdated treats like a subscription.
     */
    public int purchaseType;
    public boolean purchaseHandled = false;
    public boolean callbackNotified = false;
    public boolean connected;
    /**
     * Assigned outside this class; when set, the first setup callback also queries the purchases
     * the user already owns.
     */
    public Runnable timeoutAction;
    public PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener();

    public PurchaseCallback callback;
    public BillingSetupListener billingSetupListener = new BillingSetupListener();
    public List<String> inAppSkus;


    public static AdConfig instance;

    /**
     * Creates the instance on the first call with no locking; every later call returns that same
     * object.
     */
    public static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    /** Connects to the store for these products; the app calls it once, at start. */
    public void initBilling(Application application, List<String> inAppSkus, List<String> subscriptionSkus) {
        this.inAppSkus = inAppSkus;
        this.subscriptionSkus = subscriptionSkus;
        // Purchase results for every launched flow arrive at purchaseUpdateListener; the library
        // requires pending purchases to be enabled before build().
        billingClient = BillingClient.newBuilder(application).setListener(purchaseUpdateListener).enablePendingPurchases().build();
        // Connects asynchronously; the outcome arrives in
        // BillingSetupListener.onBillingSetupFinished.
        billingClient.startConnection(billingSetupListener);
    }

    public void setCallback(PurchaseCallback callback) {
        this.callback = callback;
    }

    /** True once a purchase was made (or found owned): the app is premium. */
    public boolean isCallbackNotified() {
        return callbackNotified;
    }


    public final class BillingSetupListener implements BillingClientStateListener {
        @Override
        public final void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            Log.d("PurchaseEG", "onBillingSetupFinished:  " + billingResult.getResponseCode());

            // Runs only when a timeout action exists and neither an earlier setup callback nor
            // PurchaseTimeoutTask has set setupDone; it runs before the response code is checked,
            // so it also runs after a failed setup.
            if (timeoutAction != null && !setupDone) {
                // query the purchases the user already owns
                isPurchased();
            }
            // Set whatever the result, so a PurchaseTimeoutTask that runs later returns without
            // calling its action.
            setupDone = true;
            int responseCode = billingResult.getResponseCode();
            // Any non-OK code (0 is OK; 2 is service unavailable and 6 is error, both logged)
            // leaves connected false and loads no details. productDetailsList then stays null, and
            // launchPurchaseFlow reports failure.
            if (responseCode != 0) {
                if (responseCode == 2 || responseCode == 6) {
                    Log.e("PurchaseEG", "onBillingSetupFinished:ERROR ");
                    return;
                }
                return;
            }
            connected = true;
            ArrayList skuDetailsParamsList = new ArrayList();


            // Both id lists must be non-null by now; an empty list just skips its query.
            if (inAppSkus.size() > 0) {

                for (String str : inAppSkus) {
                    QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder.setProductId(str);
                    productBuilder.setProductType("inapp");
                    skuDetailsParamsList.add(productBuilder.build());
                }

                QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                paramsBuilder.setProductList(skuDetailsParamsList);
                billingClient.queryProductDetailsAsync(paramsBuilder.build(), new ProductDetailsResponseListener() {

                    @Override
                    public final void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                        Log.d("PurchaseEG", "onSkuSubsDetailsResponse: " + list.size());
                        // An empty response still makes this a non-null empty list, which lets
                        // launchPurchaseFlow go past its null check.
                        productDetailsList = list;
                        for (ProductDetails skuDetails : list) {
                            inAppDetailsMap.put(skuDetails.getProductId(), skuDetails);
                        }

                    }
                });


            }

            if (subscriptionSkus.size() > 0) {


                ArrayList skuDetailsParamsList2 = new ArrayList();
                for (String str : subscriptionSkus) {
                    QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder.setProductId(str);
                    productBuilder.setProductType("subs");
                    skuDetailsParamsList2.add(productBuilder.build());
                }
                QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                paramsBuilder.setProductList(skuDetailsParamsList2);
                billingClient.queryProductDetailsAsync(paramsBuilder.build(), new ProductDetailsResponseListener() {

                    @Override
                    public final void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                        Log.d("PurchaseEG", "onSkuSubsDetailsResponse: " + list.size());
                        productDetailsList = list;
                        for (ProductDetails skuDetails : list) {
                            subsDetailsMap.put(skuDetails.getProductId(), skuDetails);
                        }
                    }
                });
            }


        }

        @Override
        public final void onBillingServiceDisconnected() {
            connected = false;
        }
    }

    public boolean started = false;
    public boolean restarted = false;

    /**
     * Resets purchaseHandled, then sends two independent asynchronous owned-purchase queries, one
     * per product type. Each result goes to a listener that is given this instance.
     */
    private void isPurchased() {
        Log.d("PurchaseEG", "isPurchased : " + (subscriptionSkus != null ? subscriptionSkus.size() : 0));
        purchaseHandled = false;
        if (inAppSkus != null) {
            BillingClient billingClient = this.billingClient;
            QueryPurchasesParams.Builder queryParams = QueryPurchasesParams.newBuilder();
            queryParams.setProductType("inapp");
            billingClient.queryPurchasesAsync(queryParams.build(), new InAppPurchasesListener(this));
        }
        if (subscriptionSkus != null) {
            BillingClient billingClient = this.billingClient;
            QueryPurchasesParams.Builder queryParams = QueryPurchasesParams.newBuilder();
            queryParams.setProductType("subs");
            billingClient.queryPurchasesAsync(queryParams.build(), new SubsPurchasesListener(this));
        }
    }

    public final class PurchaseUpdateListener implements PurchasesUpdatedListener {

        @Override
        public final void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
            String productId;
            Log.e("PurchaseEG", "onPurchasesUpdated code: " + billingResult.getResponseCode());
            int responseCode = billingResult.getResponseCode();
            if (responseCode == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    purchase.getProducts();
                    productId = pendingSku;
                    ProductDetails skuDetail;
                    // Type 1 reads the one-time map; any other value, including the default 0,
                    // reads the subscription map.
                    if (purchaseType == 1) {
                        skuDetail = inAppDetailsMap.get(productId);
                    } else {
                        skuDetail = subsDetailsMap.get(productId);
                    }
                    String offerToken = "";
                    if (purchaseType == 1) {
                        if (skuDetail != null && skuDetail.getOneTimePurchaseOfferDetails() != null) {
                            offerToken = skuDetail.getOneTimePurchaseOfferDetails().getFormattedPrice();
                        }
                    } else if (skuDetail != null && skuDetail.getSubscriptionOfferDetails() != null && skuDetail.getSubscriptionOfferDetails().size() > 0) {
                        offerToken = skuDetail.getSubscriptionOfferDetails().get(0).getOfferToken();
                    }
                    if (callback != null) {
                        callbackNotified = true;
                    }
                    // handle purchase
                    TextUtils.isEmpty(purchase.getOrderId());
                    if (callback != null) {
                        // Called for every purchase in the list before its state is checked, so a
                        // purchase still pending also reaches onPurchaseSuccess.
                        callback.onPurchaseSuccess();
                    }
                    // only purchases that are not pending get acknowledged
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        String purchaseToken = purchase.getPurchaseToken();
                        if (purchaseToken == null) {
                            // A null token throws out of the listener and stops the loop, so later
                            // purchases in the same list are not handled.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        // Acknowledges a purchase only once; an already acknowledged purchase is
                        // skipped.
                        if (!purchase.isAcknowledged()) {
                            AdConfig.this.billingClient.acknowledgePurchase(acknowledgeParams, new ViewEventHandler());
                        }
                    }
                }
            } else if (responseCode == 1) {


                if (callback != null) {
                    callback.onPurchaseCancelled();
                }
                Log.d("PurchaseEG", "onPurchasesUpdated:USER_CANCELED ");
            } else {
                Log.d("PurchaseEG", "onPurchasesUpdated:... ");

            }
        }
    }

    /**
     * Returns a display price, or an empty string when the product is unknown or has no usable
     * offer. Subscription details are checked first; the one-time map is the fallback.
     */
    public final String getOfferPrice(String productId) {
        ProductDetails skuDetail = subsDetailsMap.get(productId);
        if (skuDetail == null) {
            // A one-time product (iap_lifetime) is priced from its single offer.
            ProductDetails inAppDetail = inAppDetailsMap.get(productId);
            if (inAppDetail == null || inAppDetail.getOneTimePurchaseOfferDetails() == null) return "";
            return inAppDetail.getOneTimePurchaseOfferDetails().getFormattedPrice();
        }
        String offerPrice = "";
        // Takes the first offer with no offer id (the base plan) and the price of its first
        // pricing phase. For example, with offers [intro offer "x", base plan with a null id], the
        // base plan's first phase price is returned and the intro offer is skipped.
        if (skuDetail.getSubscriptionOfferDetails() != null && skuDetail.getSubscriptionOfferDetails().size() > 0) {

            for (ProductDetails.SubscriptionOfferDetails offerDetail : skuDetail.getSubscriptionOfferDetails()) {
                if (offerDetail.getOfferId() == null) {
                    offerPrice = offerDetail.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    break;
                }
            }
        }
        return offerPrice;
    }

    /**
     * Looks the product up in the subscription map first, then the one-time map, and starts the
     * store purchase screen. The purchase result arrives later in PurchaseUpdateListener, not
     * here.
     */
    public final void launchPurchaseFlow(Activity activity, String productId) {
        // No detail query has answered yet (or setup failed), so the failure is reported at once.
        if (productDetailsList == null) {
            if (callback != null) {
                callback.onPurchaseFailed();
            }
            return;
        }
        ProductDetails skuDetail = subsDetailsMap.get(productId);
        String offerToken = null;
        if (skuDetail != null) {
            pendingSku = productId;
            purchaseType = 2;
            List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = skuDetail.getSubscriptionOfferDetails();
            // Returns with no callback, and by this point pendingSku and purchaseType are already
            // set for this product.
            if (offerDetailsList == null) return;
            // Subscriptions need an offer token; the first listed offer is the one used.
            offerToken = offerDetailsList.get(0).getOfferToken();
        } else {
            // A one-time product (iap_lifetime) is bought with no offer token.
            skuDetail = inAppDetailsMap.get(productId);
            // An id found in neither map returns silently with no callback and leaves pendingSku
            // unchanged.
            if (skuDetail == null) return;
            pendingSku = productId;
            purchaseType = 1;
        }

        ArrayList<BillingFlowParams.ProductDetailsParams> productParams = new ArrayList<>();
        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
        builder.setProductDetails(skuDetail);
        if (offerToken != null) {
            builder.setOfferToken(offerToken);
        }
        productParams.add(builder.build());
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productParams).build();

        // launch the billing flow
        BillingResult launchResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        int resultCode = launchResult.getResponseCode();
        // Codes 1 (user cancelled), 2 (service unavailable), 3 (billing unavailable) and 6 (error)
        // at launch time all go to onPurchaseFailed; 0 and any other code do nothing here.
        if (resultCode == 1) {
            PurchaseCallback callback = this.callback;
            if (callback != null) {
                callback.onPurchaseFailed();
            }


        } else if (resultCode == 2) {
            PurchaseCallback callback2 = callback;
            if (callback2 != null) {
                callback2.onPurchaseFailed();
            }
        } else if (resultCode == 3) {
            PurchaseCallback callback3 = callback;
            if (callback3 != null) {
                callback3.onPurchaseFailed();


            }
        } else if (resultCode == 6) {
            PurchaseCallback callback4 = callback;
            if (callback4 != null) {
                callback4.onPurchaseFailed();
            }
        }


    }

}
