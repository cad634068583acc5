package app.data;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.C_2;

import collect.FrozenList;
import collect.ListFactory;

import androidx.fragment.app.e_2;
import androidx.fragment.app.u_2;

import app.settings.DispatchTask;
import app.settings.SelectionCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class BillingHandler {

    public final purchases.PurchaseManager host;

    public BillingHandler(purchases.PurchaseManager host) {
        this.host = host;
    }

    public void queryProductDetails(billing.BillingResponse billingResult) {
        if (billingResult.responseCode == 0) {

            purchases.PurchaseManager billingManagerReflection = this.host;

            billing.ProductQuery params = new billing.ProductQuery();
            FrozenList productParam = ListFactory.of(
                    new billing.ProductSpec()

            );

            Set<String> typeSet = new HashSet<>();

            if (productParam == null || productParam.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Every product is queried as an in-app product
            for (Object productParamItem : productParam) {

                typeSet.add("inapp");
            }
            if (typeSet.size() > 1) {
                throw new IllegalArgumentException(
                        "All products should be of the same product type.");
            }
            params.productList = C_2.k(productParam);
            if (params.productList == null) {
                throw new IllegalArgumentException(
                        "Product list must be set to a non empty list.");
            }

            billing.ProductQuery queryProductDetailsParams =
                    new billing.ProductQuery();
            queryProductDetailsParams.productList = params.productList;

            BillingHandler listener =
                    new BillingHandler(billingManagerReflection);

            billing.BillingConnection
                    billingClient = (billing.BillingConnection) billingManagerReflection.billingClient;

            billingClient.queryProducts(queryProductDetailsParams, listener);

        }
    }

    public void onProductDetailsResponse(billing.BillingResponse billingResult, ArrayList<billing.ProductInfo> productDetailsList) {
        if (billingResult.responseCode == 0) {
            if (!productDetailsList.isEmpty()) {
                billing.ProductInfo productDetails = productDetailsList.get(0);
                this.host.productDetails = productDetails;
                // Update UI with product details
                SelectionCallback callback = (SelectionCallback) this.host.detailsCallback;
                if (callback != null) {
                    u_2 fragment = callback.owner;
                    billing.OneTimeOffer oneTimePurchaseOfferDetails = productDetails.getOneTimeOffer();
                    if (oneTimePurchaseOfferDetails == null || !fragment.p()) {
                        return;
                    }
                    DispatchTask action = new DispatchTask(fragment, productDetails.name, oneTimePurchaseOfferDetails.price, 0);
                    fragment.J().runOnUiThread(action);
                }
            }
        } else {
            // Handle error
            Log.e("IAP", "Error querying SKU details: " + billingResult.responseCode);
        }
    }

    public void onPurchasesUpdated(billing.BillingResponse billingResult, List<Purchase> purchases) {
        if (billingResult.responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                Log.d("*** purchase ***", purchase.toString() + "");
                JSONObject purchaseJson = purchase.c;
                Log.d("*** Token ***", purchaseJson.optString("token", purchaseJson.optString("purchaseToken")) + "");
                int state = purchaseJson.optInt("purchaseState", 1) != 4
                ? 1 : 2;
                Log.d("*** purchase status ***", state + "");
                // Handle the successful purchase here
                int purchaseState = purchaseJson.optInt("purchaseState", 1);
                if (purchaseState != 4) {
                    Log.d("IAP", "Purchase successful: " + purchase);
                    String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    // Acknowledge the purchase
                    acknowledge.AcknowledgeParams acknowledgePurchaseParams =
                            new acknowledge.AcknowledgeParams();
                    acknowledgePurchaseParams.purchaseToken = purchaseToken;
                    e_2 acknowledgePurchaseResponseListener =
                            new e_2(this.host, purchase, 16, false);
                    billing.BillingConnection billingClient = (billing.BillingConnection) this.host.billingClient;

                    billingClient.acknowledge(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                }
            }
        }
    }
}
