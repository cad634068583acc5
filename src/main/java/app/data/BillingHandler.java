/*
 * Drives the Play Billing flow for one PurchaseManager host. Once the client connects, it asks for
 * the single in-app product named by PRODUCT_ID and stores the first result on the host. If the
 * host has a detailsCallback whose fragment is still added, it posts the product name and
 * formatted price to the UI thread. Purchase updates are parsed from their JSON, and each one
 * whose state is not 4 is acknowledged through the host's billingClient. All state lives on the
 * host.
 */
package app.data;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

import androidx.fragment.app.Fragment;

import app.settings.DispatchTask;
import app.settings.SelectionCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Play Billing listener of a PurchaseManager: once connected it queries the one in-app product,
 * shows its price through the manager's detailsCallback, and acknowledges purchases. Nothing here
 * grants a licence.
 */
public final class BillingHandler implements BillingClientStateListener, ProductDetailsResponseListener, PurchasesUpdatedListener {

    /**
     * Shared owner of billingClient, productDetails and detailsCallback; every callback reads or
     * writes these fields rather than keeping copies.
     */
    public final purchases.PurchaseManager host;

    public BillingHandler(purchases.PurchaseManager host) {
        this.host = host;
    }

    /**
     * Left empty, so a dropped connection is not retried from this listener.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the library's OK code; any other setup result queries nothing, so no
        // price reaches the UI.
        if (billingResult.getResponseCode() == 0) {

            purchases.PurchaseManager billingManagerReflection = this.host;

            QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();
            ImmutableList<QueryProductDetailsParams.Product> productParam = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder().setProductId(purchases.PurchaseManager.PRODUCT_ID).setProductType(BillingClient.ProductType.INAPP).build()

            );

            Set<String> typeSet = new HashSet<>();

            if (productParam == null || productParam.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Every product is queried as an in-app product
            for (Object productParamItem : productParam) {

                // Each item adds the same type string, so the set holds one entry and the
                // mixed-type check below does not throw for this list.
                typeSet.add("inapp");
            }
            if (typeSet.size() > 1) {
                throw new IllegalArgumentException(
                        "All products should be of the same product type.");
            }
            params.setProductList(productParam);

            QueryProductDetailsParams queryProductDetailsParams =
                    params.build();

            // The response goes to a fresh handler bound to the same host, so it writes into the
            // same shared fields.
            BillingHandler listener =
                    new BillingHandler(billingManagerReflection);

            BillingClient
                    billingClient = billingManagerReflection.billingClient;

            // Asynchronous: details arrive later in onProductDetailsResponse.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, listener);

        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.getResponseCode() == 0) {
            // Only the first product is used; an empty list leaves host.productDetails unchanged.
            if (!productDetailsList.isEmpty()) {
                ProductDetails productDetails = productDetailsList.get(0);
                // Stored before any UI check, so the details are kept even without a callback or
                // an added fragment.
                this.host.productDetails = productDetails;
                // Update UI with product details
                SelectionCallback callback = (SelectionCallback) this.host.detailsCallback;
                if (callback != null) {
                    Fragment fragment = callback.owner;
                    ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                    // Skips the update when there is no one-time offer or the fragment is
                    // detached, where requireActivity would throw.
                    if (oneTimePurchaseOfferDetails == null || !fragment.isAdded()) {
                        return;
                    }
                    DispatchTask action = new DispatchTask(fragment, productDetails.getName(), oneTimePurchaseOfferDetails.getFormattedPrice(), 0);
                    // Posted with runOnUiThread so the fragment's views are touched from the main
                    // thread.
                    fragment.requireActivity().runOnUiThread(action);
                }
            }
        } else {
            // Handle error
            Log.e("IAP", "Error querying SKU details: " + billingResult.getResponseCode());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A non-OK result or a null list is ignored without logging.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                Log.d("*** purchase ***", purchase.toString() + "");
                JSONObject purchaseJson;
                try {
                    // A purchase whose JSON fails to parse is skipped, and the loop goes on.
                    purchaseJson = new JSONObject(purchase.getOriginalJson());
                } catch (Exception e) {
                    continue;
                }
                Log.d("*** Token ***", purchaseJson.optString("token", purchaseJson.optString("purchaseToken")) + "");
                // state is 2 when purchaseState is 4 and 1 otherwise; for example, 0 or an absent
                // key gives 1. It is only logged.
                int state = purchaseJson.optInt("purchaseState", 1) != 4
                ? 1 : 2;
                Log.d("*** purchase status ***", state + "");
                // Handle the successful purchase here
                int purchaseState = purchaseJson.optInt("purchaseState", 1);
                // Any value but 4 is acknowledged, including a missing key, which defaults to 1.
                if (purchaseState != 4) {
                    Log.d("IAP", "Purchase successful: " + purchase);
                    String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    // Acknowledge the purchase
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    // The acknowledgement result is only logged and never retried.
                    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener =
                            result -> Log.d("IAP", "Purchase acknowledged: " + result.getResponseCode() + " " + purchase);
                    BillingClient billingClient = this.host.billingClient;

                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                }
            }
        }
    }
}
