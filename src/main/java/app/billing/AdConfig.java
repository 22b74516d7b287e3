package app.billing;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.w0_2;

import callback.PurchaseCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.applovin.exoplayer2.actions.h0_2;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzak;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzx;
import com.google.gson.internal.k;
import com.dalvato.castto.tv.screen.PremiumActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import p5.b0_2;
import p5.c0;
import p5.f_2;
import p5.g_2;
import p5.i_2;
import p5.j_2;
import p5.k0_2;
import p5.m_2;
import p5.n_2;
import p5.o_2;
import p5.t_2;
import p5.u_2;
import p5.v_2;

public final class AdConfig {
    public p5.e_2 billingClient;
    public List<String> subscriptionSkus;
    public Boolean setupDone = false;
    public List<i_2> productDetailsList;
    public final HashMap<String, i_2> inAppDetailsMap = new HashMap<>();
    public final HashMap<String, i_2> subsDetailsMap = new HashMap<>();
    public String pendingSku = "";
    public int purchaseType;
    public boolean purchaseHandled = false;
    public boolean callbackNotified = false;
    public boolean connected;
    public h0_2 timeoutAction;
    public PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener();

    public PurchaseCallback callback;
    public BillingSetupListener billingSetupListener = new BillingSetupListener();
    public List<String> inAppSkus;


    public static AdConfig instance;

    public static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }


    public final class BillingSetupListener implements f_2 {
        @Override
        public final void a(@NonNull BillingResult billingResult) {
            Log.d("PurchaseEG", "onBillingSetupFinished:  " + billingResult.a);

            if (timeoutAction != null && !setupDone) {
                // query the purchases the user already owns
                isPurchased();
            }
            setupDone = true;
            int responseCode = billingResult.a;
            if (responseCode != 0) {
                if (responseCode == 2 || responseCode == 6) {
                    Log.e("PurchaseEG", "onBillingSetupFinished:ERROR ");
                    return;
                }
                return;
            }
            connected = true;
            ArrayList skuDetailsParamsList = new ArrayList();


            if (inAppSkus.size() > 0) {

                for (String str : inAppSkus) {
                    n_2.b_2.a_2 productBuilder = new n_2.b_2.a_2();
                    productBuilder.a = str;
                    productBuilder.b = "inapp";
                    skuDetailsParamsList.add(productBuilder.a());
                }

                n_2.a_2 paramsBuilder = new n_2.a_2();
                paramsBuilder.a(skuDetailsParamsList);
                billingClient.d(new n_2(paramsBuilder), new j_2() {

                    @Override
                    public final void a(@NonNull ArrayList list) {
                        Log.d("PurchaseEG", "onSkuSubsDetailsResponse: " + list.size());
                        productDetailsList = list;
                        for (i_2 skuDetails : (ArrayList<i_2>) list) {
                            inAppDetailsMap.put(skuDetails.c, skuDetails);
                        }

                    }
                });


            }

            if (subscriptionSkus.size() > 0) {


                ArrayList skuDetailsParamsList2 = new ArrayList();
                for (String str : subscriptionSkus) {
                    n_2.b_2.a_2 productBuilder = new n_2.b_2.a_2();
                    productBuilder.a = str;
                    productBuilder.b = "subs";
                    skuDetailsParamsList2.add(productBuilder.a());
                }
                n_2.a_2 paramsBuilder = new n_2.a_2();
                paramsBuilder.a(skuDetailsParamsList2);
                billingClient.d(new n_2(paramsBuilder), new j_2() {

                    @Override
                    public final void a(@NonNull ArrayList list) {
                        Log.d("PurchaseEG", "onSkuSubsDetailsResponse: " + list.size());
                        productDetailsList = list;
                        for (i_2 skuDetails : (ArrayList<i_2>) list) {
                            subsDetailsMap.put(skuDetails.c, skuDetails);
                        }
                    }
                });
            }


        }
    }

    public boolean started = false;
    public boolean restarted = false;

    private void isPurchased() {
        Log.d("PurchaseEG", "isPurchased : " + subscriptionSkus.size());
        purchaseHandled = false;
        if (inAppSkus != null) {
            p5.e_2 billingClient = this.billingClient;
            o_2.a_2 queryParams = new o_2.a_2();
            queryParams.a = "inapp";
            billingClient.e(new o_2(queryParams), new InAppPurchasesListener(this));
        }
        if (subscriptionSkus != null) {
            p5.e_2 billingClient = this.billingClient;
            o_2.a_2 queryParams = new o_2.a_2();
            queryParams.a = "subs";
            billingClient.e(new o_2(queryParams), new SubsPurchasesListener(this));
        }
    }

    public final class PurchaseUpdateListener implements m_2 {

        @Override
        public final void a(@NonNull BillingResult billingResult, List<Purchase> purchases) {
            String productId;
            Log.e("PurchaseEG", "onPurchasesUpdated code: " + billingResult.a);
            int responseCode = billingResult.a;
            if (responseCode == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    purchase.a();
                    productId = pendingSku;
                    i_2 skuDetail;
                    if (purchaseType == 1) {
                        skuDetail = inAppDetailsMap.get(productId);
                    } else {
                        skuDetail = subsDetailsMap.get(productId);
                    }
                    String offerToken = "";
                    if (purchaseType == 1) {
                        if (skuDetail != null && skuDetail.a() != null) {
                            offerToken = skuDetail.a().a;
                        }
                    } else if (skuDetail != null && skuDetail.h != null && skuDetail.h.size() > 0) {
                        offerToken = skuDetail.h.get(0).c.a.get(0).b;
                    }
                    if (callback != null) {
                        callbackNotified = true;
                    }
                    // handle purchase
                    TextUtils.isEmpty(purchase.c.optString("orderId"));
                    if (callback != null) {
                        callback.onPurchaseSuccess();
                    }
                    // only purchases that are not pending get acknowledged
                    if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                        JSONObject purchaseJson = purchase.c;
                        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        k acknowledgeParams = new k();
                        acknowledgeParams.c = purchaseToken;
                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            p5.e_2 billingClient = AdConfig.this.billingClient;
                            ViewEventHandler handler = new ViewEventHandler();
                            if (!billingClient.c()) {
                                c0 billingLogger = billingClient.g;
                                BillingResult result = b_2.j;
                                billingLogger.a(b0_2.a(2, 3, result));
                                handler.a(result);


                            } else if (TextUtils.isEmpty(acknowledgeParams.c)) {
                                zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                                c0 billingLogger = billingClient.g;
                                BillingResult result = b_2.g;
                                billingLogger.a(b0_2.a(26, 3, result));
                                handler.a(result);


                            } else if (!billingClient.m) {
                                c0 billingLogger = billingClient.g;
                                BillingResult result = b_2.b;
                                billingLogger.a(b0_2.a(27, 3, result));
                                handler.a(result);


                            } else {
                                if (billingClient.j(new v_2(billingClient, acknowledgeParams, handler), 30000L, new k0_2(billingClient, handler), billingClient.f()) == null) {
                                    BillingResult h = billingClient.h();
                                    billingClient.g.a(b0_2.a(25, 3, h));
                                    handler.a(h);
                                }
                            }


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

    public final String getOfferPrice(String productId) {
        i_2 skuDetail = subsDetailsMap.get(productId);
        if (skuDetail == null) return "";
        String offerPrice = "";
        if (skuDetail.h != null && skuDetail.h.size() > 0) {

            for (i_2.d_2 offerDetail : skuDetail.h) {
                if (offerDetail.a == null) {
                    offerPrice = offerDetail.c.a.get(0).a;
                    break;
                }
            }
        }
        return offerPrice;
    }

    public final void launchPurchaseFlow(PremiumActivity activity, String productId) {
        if (productDetailsList == null) {
            if (callback != null) {
                callback.onPurchaseError();
            }
            return;
        }
        i_2 skuDetail = subsDetailsMap.get(productId);
        if (skuDetail == null) return;
        pendingSku = productId;
        purchaseType = 2;
        String offerToken;
        List<i_2.d_2> offerDetailsList = skuDetail.h;
        if (offerDetailsList == null) return;
        offerToken = offerDetailsList.get(0).b;

        ArrayList<g_2.a_2> productParams = new ArrayList<>();
        g_2.a_2.a_3 builder = new g_2.a_2.a_3();
        builder.a = skuDetail;
        if (skuDetail.a() != null) {
            skuDetail.a().getClass();
            builder.b = skuDetail.a().b;
        }
        builder.b = offerToken;
        zzx.zzc((Object) builder.a, (Object) "ProductDetails is required for constructing ProductDetailsParams.");
        zzx.zzc((Object) builder.b, (Object) "offerToken is required for constructing ProductDetailsParams.");
        productParams.add(new g_2.a_2(builder));

        g_2.b_2.a_2 updateParamsBuilder = new g_2.b_2.a_2();
        updateParamsBuilder.a = true;

        ArrayList paramsList = new ArrayList(productParams);
        boolean hasProducts = !paramsList.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        g_2.a_2 firstParams = (g_2.a_2) paramsList.get(0);
        for (int index = 0; index < paramsList.size(); index++) {
            g_2.a_2 params = (g_2.a_2) paramsList.get(index);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            } else if (index != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                throw new IllegalArgumentException("All products should have same ProductType.");
            }
        }
        String packageName = firstParams.a.b.optString("packageName");
        Iterator it = paramsList.iterator();
        while (it.hasNext()) {
            g_2.a_2 params = (g_2.a_2) it.next();
            if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")) {
                if (!packageName.equals(params.a.b.optString("packageName"))) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
        }
        g_2 billingFlowParams = new g_2();
        billingFlowParams.a = hasProducts && !((g_2.a_2) paramsList.get(0)).a.b.optString("packageName").isEmpty();
        billingFlowParams.b = null;
        billingFlowParams.c = null;
        boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchase && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        if (!updateParamsBuilder.a && !hasOldPurchase && !hasExternalTransactionId) {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
        g_2.b_2 updateParams = new g_2.b_2();
        updateParams.a = null;
        updateParams.c = 0;
        updateParams.d = 0;
        updateParams.b = null;
        billingFlowParams.d = updateParams;
        billingFlowParams.f = new ArrayList();
        billingFlowParams.g = false;

        billingFlowParams.e = zzaf.zzj(paramsList);

        // launch the billing flow
        p5.e_2 billingClient = this.billingClient;
        BillingResult launchResult;
        launch:
        {
            if (billingClient.e != null && billingClient.e.b.a != null) {
                if (!billingClient.c()) {
                    c0 billingLogger = billingClient.g;
                    launchResult = b_2.j;
                    billingLogger.a(b0_2.a(2, 2, launchResult));
                    billingClient.g(launchResult);
                } else {
                    ArrayList skuDetailsList = new ArrayList<>();
                    skuDetailsList.addAll(billingFlowParams.f);
                    List productParamsList = billingFlowParams.e;
                    SkuDetails skuDetails = (SkuDetails) zzak.zza(skuDetailsList, null);
                    g_2.a_2 selectedParams = (g_2.a_2) zzak.zza(productParamsList, null);
                    if (skuDetails != null) {
                        throw null;
                    }
                    i_2 selectedProduct = selectedParams.a;
                    String flowProductId = selectedProduct.c;
                    String flowProductType = selectedProduct.d;
                    if (flowProductType.equals("subs") && !billingClient.j) {
                        zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                        c0 billingLogger = billingClient.g;
                        launchResult = b_2.l;
                        billingLogger.a(b0_2.a(9, 2, launchResult));
                        billingClient.g(launchResult);
                    } else {
                        g_2.b_2 flowUpdateParams;
                        boolean hasExtraParams;
                        if (billingFlowParams.b == null && billingFlowParams.c == null
                                && (flowUpdateParams = billingFlowParams.d).b == null && flowUpdateParams.c == 0
                                && flowUpdateParams.d == 0 && !billingFlowParams.a && !billingFlowParams.g) {
                            hasExtraParams = false;
                        } else {
                            hasExtraParams = true;
                        }
                        if (hasExtraParams && !billingClient.l) {
                            zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                            c0 billingLogger = billingClient.g;
                            launchResult = b_2.f;
                            billingLogger.a(b0_2.a(18, 2, launchResult));
                            billingClient.g(launchResult);
                        } else if (skuDetailsList.size() > 1 && !billingClient.p) {
                            zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                            c0 billingLogger = billingClient.g;
                            launchResult = b_2.m;
                            billingLogger.a(b0_2.a(19, 2, launchResult));
                            billingClient.g(launchResult);
                        } else if (!productParamsList.isEmpty() && !billingClient.q) {
                            zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            c0 billingLogger = billingClient.g;
                            launchResult = b_2.o;
                            billingLogger.a(b0_2.a(20, 2, launchResult));
                            billingClient.g(launchResult);
                        } else {
                            request:
                            {
                                int failureReason;
                                Future future;
                                if (billingClient.l) {
                                    boolean enablePendingPurchases = billingClient.m;
                                    boolean enableAlternativeBilling = billingClient.t;
                                    Bundle bundle = w0_2.j("playBillingLibraryVersion", billingClient.c);
                                    g_2.b_2 requestUpdateParams = billingFlowParams.d;
                                    int prorationMode = requestUpdateParams.d;
                                    if (prorationMode != 0) {
                                        bundle.putInt("prorationMode", prorationMode);
                                    } else {
                                        int replacementMode = requestUpdateParams.c;
                                        if (replacementMode != 0) {
                                            bundle.putInt("prorationMode", replacementMode);
                                        }
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                        bundle.putString("accountId", billingFlowParams.b);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                        bundle.putString("obfuscatedProfileId", billingFlowParams.c);
                                    }
                                    if (billingFlowParams.g) {
                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.d.a)) {
                                        bundle.putString("oldSkuPurchaseToken", billingFlowParams.d.a);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.d.b)) {
                                        bundle.putString("originalExternalTransactionId", billingFlowParams.d.b);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    if (enablePendingPurchases) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (enableAlternativeBilling) {
                                        bundle.putBoolean("enableAlternativeBilling", true);
                                    }
                                    if (!skuDetailsList.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        Iterator iterator = skuDetailsList.iterator();
                                        if (iterator.hasNext()) {
                                            ((SkuDetails) iterator.next()).getClass();
                                            throw null;
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (skuDetailsList.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                            if (1 < skuDetailsList.size()) {
                                                ((SkuDetails) skuDetailsList.get(1)).getClass();
                                                throw null;
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        for (int index = 0; index < productParamsList.size(); index++) {
                                            g_2.a_2 params = (g_2.a_2) productParamsList.get(index);
                                            i_2 product = params.a;
                                            if (!product.f.isEmpty()) {
                                                skuDetailsTokens.add(product.f);
                                            }
                                            offerIdTokens.add(params.b);
                                            if (!TextUtils.isEmpty(product.g)) {
                                                serializedDocIds.add(product.g);
                                            }
                                            if (index > 0) {
                                                additionalSkus.add(((g_2.a_2) productParamsList.get(index)).a.c);
                                                additionalSkuTypes.add(((g_2.a_2) productParamsList.get(index)).a.d);
                                            }
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.n) {
                                        c0 billingLogger = billingClient.g;
                                        launchResult = b_2.n;
                                        billingLogger.a(b0_2.a(21, 2, launchResult));
                                        billingClient.g(launchResult);
                                        break request;
                                    }
                                    if (skuDetails != null) {
                                        throw null;
                                    }
                                    boolean hasSkuPackageName;
                                    if (!TextUtils.isEmpty(selectedParams.a.b.optString("packageName"))) {
                                        bundle.putString("skuPackageName", selectedParams.a.b.optString("packageName"));
                                        hasSkuPackageName = true;
                                    } else {
                                        hasSkuPackageName = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    Intent intent = activity.getIntent();
                                    if (intent == null) {
                                        zzb.zzk("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                    billingClient.f.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    int apiVersion = billingClient.q && !productParamsList.isEmpty() ? 17
                                            : billingClient.o && hasSkuPackageName ? 15 : billingClient.m ? 9 : 6;
                                    failureReason = 78;
                                    future = billingClient.j(new t_2(billingClient, apiVersion, flowProductId, flowProductType,
                                            billingFlowParams, bundle), 5000L, null, billingClient.d);
                                } else {
                                    future = billingClient.j(new u_2(billingClient, flowProductId, flowProductType), 5000L,
                                            null, billingClient.d);
                                    failureReason = 80;
                                }
                                try {
                                    if (future == null) {
                                        c0 billingLogger = billingClient.g;
                                        launchResult = b_2.j;
                                        billingLogger.a(b0_2.a(25, 2, launchResult));
                                        billingClient.g(launchResult);
                                        break request;
                                    }
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = zzb.zzb(response, "BillingClient");
                                    String debugMessage = zzb.zzg(response, "BillingClient");
                                    if (responseCode != 0) {
                                        zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        launchResult = b_2.a(responseCode, debugMessage);
                                        billingClient.g.a(b0_2.a(response != null ? 23 : failureReason, 2, launchResult));
                                        billingClient.g(launchResult);
                                        break request;
                                    }
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                } catch (TimeoutException | CancellationException e) {
                                    zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                    c0 billingLogger = billingClient.g;
                                    launchResult = b_2.k;
                                    billingLogger.a(b0_2.a(4, 2, launchResult));
                                    billingClient.g(launchResult);
                                    break launch;
                                } catch (Exception e) {
                                    zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                    c0 billingLogger = billingClient.g;
                                    launchResult = b_2.j;
                                    billingLogger.a(b0_2.a(5, 2, launchResult));
                                    billingClient.g(launchResult);
                                    break request;
                                }
                                launchResult = b_2.i;
                            }
                        }
                    }
                }
            } else {
                c0 billingLogger = billingClient.g;
                launchResult = b_2.q;
                billingLogger.a(b0_2.a(12, 2, launchResult));
            }
        }
        int resultCode = launchResult.a;
        if (resultCode == 1) {
            PurchaseCallback callback = this.callback;
            if (callback != null) {
                callback.onPurchaseError();
            }


        } else if (resultCode == 2) {
            PurchaseCallback callback2 = callback;
            if (callback2 != null) {
                callback2.onPurchaseError();
            }
        } else if (resultCode == 3) {
            PurchaseCallback callback3 = callback;
            if (callback3 != null) {
                callback3.onPurchaseError();


            }
        } else if (resultCode == 6) {
            PurchaseCallback callback4 = callback;
            if (callback4 != null) {
                callback4.onPurchaseError();
            }
        }


    }

}
